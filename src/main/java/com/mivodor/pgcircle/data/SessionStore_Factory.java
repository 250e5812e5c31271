/*
 * Creates SessionStore objects from an Android Context supplied by a provider. Both the
 * interceptor factory and MainActivity's member injector take a SessionStore.
 */
package com.mivodor.pgcircle.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStore_Factory implements Factory<SessionStore> {
  private final Provider<Context> ctxProvider;

  public SessionStore_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SessionStore get() {
    // A new store is constructed on each get call, using whatever Context the provider returns.
    return newInstance(ctxProvider.get());
  }

  public static SessionStore_Factory create(Provider<Context> ctxProvider) {
    return new SessionStore_Factory(ctxProvider);
  }

  public static SessionStore newInstance(Context ctx) {
    return new SessionStore(ctx);
  }
}
