/*
 * Supplies PGCircleApi by taking a Retrofit from its provider and passing it to NetworkModule's
 * api method. The Retrofit factory produces that input from a base URL, a client and a Json
 * instance.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ApiFactory implements Factory<PGCircleApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PGCircleApi get() {
    return api(retrofitProvider.get());
  }

  public static NetworkModule_ApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ApiFactory(retrofitProvider);
  }

  public static PGCircleApi api(Retrofit retrofit) {
    // If the module's api method returns null, this throws an exception instead of handing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.api(retrofit));
  }
}
