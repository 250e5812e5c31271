/*
 * Hilt module binding MarketplaceRepository to MarketplaceRepositoryImpl in the singleton
 * component, so injecting the interface yields the implementation.
 */
package com.mivodor.pgcircle.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindMarketplaceRepository(
        impl: MarketplaceRepositoryImpl
    ): MarketplaceRepository
}
