/*
 * Builds LoginViewModel instances for Dagger from an AuthApi provider and a SessionStore provider;
 * get resolves both and newInstance calls the two-argument constructor.
 */
package com.mivodor.pgcircle.ui.login;

import com.mivodor.pgcircle.data.AuthApi;
import com.mivodor.pgcircle.data.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthApi> authProvider;

  private final Provider<SessionStore> sessionProvider;

  public LoginViewModel_Factory(Provider<AuthApi> authProvider,
      Provider<SessionStore> sessionProvider) {
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are resolved on each call in constructor order, auth then session; if the
    // SessionStore binding is scoped, every view model built here shares one store.
    return newInstance(authProvider.get(), sessionProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthApi> authProvider,
      Provider<SessionStore> sessionProvider) {
    return new LoginViewModel_Factory(authProvider, sessionProvider);
  }

  public static LoginViewModel newInstance(AuthApi auth, SessionStore session) {
    return new LoginViewModel(auth, session);
  }
}
