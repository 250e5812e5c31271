package com.mivodor.pgcircle.ui.profile;

/**
 * The @LazyClassKey of KeyModule.provide, held as a class name so the component can key its map
 * without loading ProfileViewModel.
 */
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivodor.pgcircle.ui.profile.ProfileViewModel";
}
