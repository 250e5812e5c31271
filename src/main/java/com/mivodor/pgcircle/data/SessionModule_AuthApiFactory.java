/*
 * Dagger factory for AuthApi. get takes Retrofit from its provider on each call and passes it to
 * the static authApi, which calls SessionModule.authApi and rejects a null result.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies AuthApi through SessionModule.authApi, from the same Retrofit binding as the other APIs.
 */
public final class SessionModule_AuthApiFactory implements Factory<AuthApi> {
  /**
   * Holding the provider rather than a Retrofit means Retrofit is resolved only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SessionModule_AuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return authApi(retrofitProvider.get());
  }

  public static SessionModule_AuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SessionModule_AuthApiFactory(retrofitProvider);
  }

  public static AuthApi authApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.authApi(retrofit));
  }
}
