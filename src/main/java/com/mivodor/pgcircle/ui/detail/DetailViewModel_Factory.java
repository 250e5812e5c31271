/*
 * Builds DetailViewModel instances for Dagger from two providers, a HostelApi and a
 * SavedStateHandle; get resolves both in that order and passes them to newInstance, the only place
 * the constructor is called.
 */
package com.mivodor.pgcircle.ui.detail;

import androidx.lifecycle.SavedStateHandle;

import com.mivodor.pgcircle.data.HostelApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<HostelApi> apiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DetailViewModel_Factory(Provider<HostelApi> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiProvider = apiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailViewModel get() {
    // Both providers are read on every call, so each new view model gets whatever SavedStateHandle
    // the provider supplies at that moment rather than one captured when the factory was built.
    return newInstance(apiProvider.get(), savedStateHandleProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<HostelApi> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DetailViewModel_Factory(apiProvider, savedStateHandleProvider);
  }

  public static DetailViewModel newInstance(HostelApi api, SavedStateHandle savedStateHandle) {
    return new DetailViewModel(api, savedStateHandle);
  }
}
