package com.mivodor.pgcircle.ui.login;

/**
 * The @LazyClassKey of KeyModule.provide, held as a class name so the component can key its map
 * without loading LoginViewModel.
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivodor.pgcircle.ui.login.LoginViewModel";
}
