package com.mivodor.pgcircle.ui.detail;

/**
 * The @LazyClassKey of KeyModule.provide, held as a class name so the component can key its map
 * without loading DetailViewModel.
 */
public final class DetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivodor.pgcircle.ui.detail.DetailViewModel";
}
