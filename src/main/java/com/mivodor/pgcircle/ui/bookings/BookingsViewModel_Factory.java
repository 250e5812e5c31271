/*
 * Builds BookingsViewModel instances for Dagger: the factory keeps a StudentApi provider, and get
 * resolves it and hands the result to newInstance, which is the one place the constructor is
 * called.
 */
package com.mivodor.pgcircle.ui.bookings;

import com.mivodor.pgcircle.data.StudentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsViewModel_Factory implements Factory<BookingsViewModel> {
  private final Provider<StudentApi> apiProvider;

  public BookingsViewModel_Factory(Provider<StudentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BookingsViewModel get() {
    // The provider is asked again on every get, so whether instances share one StudentApi depends
    // on how that binding is scoped.
    return newInstance(apiProvider.get());
  }

  public static BookingsViewModel_Factory create(Provider<StudentApi> apiProvider) {
    return new BookingsViewModel_Factory(apiProvider);
  }

  public static BookingsViewModel newInstance(StudentApi api) {
    return new BookingsViewModel(api);
  }
}
