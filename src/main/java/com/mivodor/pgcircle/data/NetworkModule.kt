/*
 * Provides the app's HTTP stack. The base URL and a lenient Json feed one Retrofit, whose
 * OkHttpClient adds the session interceptor, and that Retrofit creates each API interface. Every
 * binding except baseUrl is a singleton, so all the APIs share one client and one converter.
 */
package com.mivodor.pgcircle.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The server's base URL comes from the JVM system property pgcircle.baseUrl; without it the
     * emulator's address of the host machine is used.
     */
    @Provides
    fun baseUrl(): String = System.getProperty("pgcircle.baseUrl") ?: "http://10.0.2.2:8080/"

    /**
     * ignoreUnknownKeys lets a response carry fields the DTOs lack without the decoding failing.
     */
    @Provides
    @Singleton
    fun json(): Json = Json { ignoreUnknownKeys = true }

    /**
     * Every request sent through Retrofit passes the session interceptor, added as an application
     * interceptor.
     */
    @Provides
    @Singleton
    fun okHttp(sessionInterceptor: PgcSessionInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(sessionInterceptor).build()

    /**
     * Retrofit rejects a base URL that does not end in a slash. The relative paths in the API
     * interfaces, such as api/marketplace/hostels, are resolved against it.
     */
    @Provides
    @Singleton
    fun retrofit(baseUrl: String, client: OkHttpClient, json: Json): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    @Provides
    @Singleton
    fun api(retrofit: Retrofit): PGCircleApi = retrofit.create(PGCircleApi::class.java)

    @Provides
    @Singleton
    fun hostelApi(retrofit: Retrofit): HostelApi = retrofit.create(HostelApi::class.java)

    @Provides
    @Singleton
    fun studentApi(retrofit: Retrofit): StudentApi = retrofit.create(StudentApi::class.java)
}
