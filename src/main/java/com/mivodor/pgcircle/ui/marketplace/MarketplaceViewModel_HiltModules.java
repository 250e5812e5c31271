/*
 * Registers MarketplaceViewModel with Hilt's view-model support via two Dagger modules that use
 * the same class key: BindsModule maps that key to the instance, and KeyModule maps it to true in
 * the key set.
 */
package com.mivodor.pgcircle.ui.marketplace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketplaceViewModel_HiltModules {
  /**
   * The outer class is only a holder for the nested modules and cannot be instantiated.
   */
  private MarketplaceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(MarketplaceViewModel.class)
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(MarketplaceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketplaceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
