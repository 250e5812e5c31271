/*
 * Supplies the OkHttpClient that the Retrofit factory takes as one of its inputs. It passes a
 * PgcSessionInterceptor to NetworkModule's okHttp method.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<PgcSessionInterceptor> sessionInterceptorProvider;

  public NetworkModule_OkHttpFactory(Provider<PgcSessionInterceptor> sessionInterceptorProvider) {
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor must be obtained before the client can be built, so any failure creating it
    // surfaces here.
    return okHttp(sessionInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpFactory create(
      Provider<PgcSessionInterceptor> sessionInterceptorProvider) {
    return new NetworkModule_OkHttpFactory(sessionInterceptorProvider);
  }

  public static OkHttpClient okHttp(PgcSessionInterceptor sessionInterceptor) {
    // A null client from the module raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.okHttp(sessionInterceptor));
  }
}
