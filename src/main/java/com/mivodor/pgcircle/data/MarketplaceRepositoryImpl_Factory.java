/*
 * Builds MarketplaceRepositoryImpl instances for Dagger by pulling a PGCircleApi from a provider
 * and handing it to the repository's constructor.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceRepositoryImpl_Factory implements Factory<MarketplaceRepositoryImpl> {
  private final Provider<PGCircleApi> apiProvider;

  public MarketplaceRepositoryImpl_Factory(Provider<PGCircleApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MarketplaceRepositoryImpl get() {
    // Each get call asks the provider for an api again and constructs a new repository.
    return newInstance(apiProvider.get());
  }

  public static MarketplaceRepositoryImpl_Factory create(Provider<PGCircleApi> apiProvider) {
    return new MarketplaceRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Lets a caller build the repository from an api it already holds, without going through the
   * provider.
   */
  public static MarketplaceRepositoryImpl newInstance(PGCircleApi api) {
    return new MarketplaceRepositoryImpl(api);
  }
}
