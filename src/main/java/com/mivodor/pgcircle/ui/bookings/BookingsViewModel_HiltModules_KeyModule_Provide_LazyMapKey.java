package com.mivodor.pgcircle.ui.bookings;

/**
 * The @LazyClassKey of KeyModule.provide, held as a class name so the component can key its map
 * without loading BookingsViewModel.
 */
public final class BookingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivodor.pgcircle.ui.bookings.BookingsViewModel";
}
