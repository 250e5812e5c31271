/*
 * Exposes KeyModule.provide as a Factory<Boolean>: create returns one shared instance held in
 * InstanceHolder, which the JVM initializes on first access, and get boxes the true value that
 * provide returns.
 */
package com.mivodor.pgcircle.ui.bookings;

import dagger.internal.Factory;

public final class BookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
