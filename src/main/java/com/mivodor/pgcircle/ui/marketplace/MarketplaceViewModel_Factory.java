/*
 * Builds MarketplaceViewModel instances for Dagger: the factory keeps a MarketplaceRepository
 * provider, and get resolves it and passes it to newInstance, which calls the constructor.
 */
package com.mivodor.pgcircle.ui.marketplace;

import com.mivodor.pgcircle.data.MarketplaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceViewModel_Factory implements Factory<MarketplaceViewModel> {
  private final Provider<MarketplaceRepository> repoProvider;

  public MarketplaceViewModel_Factory(Provider<MarketplaceRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MarketplaceViewModel get() {
    // The repository is fetched from the provider on every get rather than once when the factory
    // is built.
    return newInstance(repoProvider.get());
  }

  public static MarketplaceViewModel_Factory create(Provider<MarketplaceRepository> repoProvider) {
    return new MarketplaceViewModel_Factory(repoProvider);
  }

  public static MarketplaceViewModel newInstance(MarketplaceRepository repo) {
    return new MarketplaceViewModel(repo);
  }
}
