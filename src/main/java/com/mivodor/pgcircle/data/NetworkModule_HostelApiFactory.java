/*
 * Supplies HostelApi by passing the Retrofit from its provider to NetworkModule's hostelApi
 * method. It follows the same pattern as the factories for the student and general API interfaces.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_HostelApiFactory implements Factory<HostelApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_HostelApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HostelApi get() {
    // The provider is queried on every get, so each HostelApi uses whatever Retrofit that provider
    // returns at that moment.
    return hostelApi(retrofitProvider.get());
  }

  public static NetworkModule_HostelApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_HostelApiFactory(retrofitProvider);
  }

  public static HostelApi hostelApi(Retrofit retrofit) {
    // A null result from the module raises an exception rather than being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.hostelApi(retrofit));
  }
}
