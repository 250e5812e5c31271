/*
 * Assembles a Retrofit instance from three provided inputs: the base URL string, the OkHttpClient
 * and a kotlinx Json instance. It passes them to NetworkModule's retrofit method. The PGCircleApi,
 * HostelApi and StudentApi factories each take a Retrofit as their input.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Json> jsonProvider;

  public NetworkModule_RetrofitFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Json> jsonProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each get asks all three providers for their values, in the order base URL, client, Json, and
    // builds a fresh Retrofit from them.
    return retrofit(baseUrlProvider.get(), clientProvider.get(), jsonProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Json> jsonProvider) {
    return new NetworkModule_RetrofitFactory(baseUrlProvider, clientProvider, jsonProvider);
  }

  /**
   * The arguments are forwarded unchanged to the module method, in the same order: base URL,
   * client, Json.
   */
  public static Retrofit retrofit(String baseUrl, OkHttpClient client, Json json) {
    // Rejects a null result with an exception, so no null Retrofit reaches the API factories.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.retrofit(baseUrl, client, json));
  }
}
