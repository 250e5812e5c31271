package com.mivodor.pgcircle.ui.marketplace;

/**
 * The @LazyClassKey of BindsModule.binds, held as a class name so the component can key its map
 * without loading MarketplaceViewModel.
 */
public final class MarketplaceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivodor.pgcircle.ui.marketplace.MarketplaceViewModel";
}
