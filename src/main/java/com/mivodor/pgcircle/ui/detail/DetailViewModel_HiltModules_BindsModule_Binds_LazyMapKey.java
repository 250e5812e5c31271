package com.mivodor.pgcircle.ui.detail;

/**
 * The @LazyClassKey of BindsModule.binds, held as a class name so the component can key its map
 * without loading DetailViewModel.
 */
public final class DetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivodor.pgcircle.ui.detail.DetailViewModel";
}
