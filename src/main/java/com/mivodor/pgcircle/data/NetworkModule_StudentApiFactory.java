/*
 * Supplies StudentApi by taking a Retrofit from its provider and calling NetworkModule's
 * studentApi method, the same way the other API interfaces are built.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_StudentApiFactory implements Factory<StudentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_StudentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StudentApi get() {
    // A Retrofit is fetched from the provider on each get.
    return studentApi(retrofitProvider.get());
  }

  public static NetworkModule_StudentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_StudentApiFactory(retrofitProvider);
  }

  public static StudentApi studentApi(Retrofit retrofit) {
    // Throws if the module's studentApi method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.studentApi(retrofit));
  }
}
