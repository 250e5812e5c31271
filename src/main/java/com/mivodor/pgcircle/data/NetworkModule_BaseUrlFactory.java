/*
 * Provides the base URL string from NetworkModule. The factory needs no inputs, so one shared
 * factory instance serves every caller of create.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_BaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return baseUrl();
  }

  public static NetworkModule_BaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String baseUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.baseUrl());
  }

  /**
   * The holder class delays creating the shared factory until create first runs, and class loading
   * makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_BaseUrlFactory INSTANCE = new NetworkModule_BaseUrlFactory();
  }
}
