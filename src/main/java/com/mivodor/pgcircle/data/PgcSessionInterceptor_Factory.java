/*
 * Creates PgcSessionInterceptor instances by fetching a SessionStore from its provider and passing
 * it to the constructor. The OkHttp client factory takes such an interceptor as its input.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PgcSessionInterceptor_Factory implements Factory<PgcSessionInterceptor> {
  private final Provider<SessionStore> storeProvider;

  public PgcSessionInterceptor_Factory(Provider<SessionStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PgcSessionInterceptor get() {
    // Each get call asks the provider for a store again and constructs a new interceptor.
    return newInstance(storeProvider.get());
  }

  public static PgcSessionInterceptor_Factory create(Provider<SessionStore> storeProvider) {
    return new PgcSessionInterceptor_Factory(storeProvider);
  }

  /**
   * Builds an interceptor around a store the caller already has, without using the provider.
   */
  public static PgcSessionInterceptor newInstance(SessionStore store) {
    return new PgcSessionInterceptor(store);
  }
}
