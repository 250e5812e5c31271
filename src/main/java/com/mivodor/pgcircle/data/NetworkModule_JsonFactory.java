/*
 * Dagger factory for the Json binding. Both get and the static json call NetworkModule.json and
 * reject a null result, and create returns one shared instance.
 */
package com.mivodor.pgcircle.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Supplies the Json that Retrofit's converter uses, from NetworkModule.json.
 */
public final class NetworkModule_JsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return json();
  }

  public static NetworkModule_JsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json json() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.json());
  }

  /**
   * The holder class loads only on the first create call, so the single instance is made lazily
   * without locking.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_JsonFactory INSTANCE = new NetworkModule_JsonFactory();
  }
}
