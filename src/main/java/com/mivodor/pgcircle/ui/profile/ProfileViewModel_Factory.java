/*
 * Builds ProfileViewModel instances for Dagger from three providers, for AuthApi, StudentApi and
 * SessionStore; get resolves each one and passes them to newInstance, which calls the constructor
 * with the same argument order.
 */
package com.mivodor.pgcircle.ui.profile;

import com.mivodor.pgcircle.data.AuthApi;
import com.mivodor.pgcircle.data.SessionStore;
import com.mivodor.pgcircle.data.StudentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<AuthApi> authProvider;

  private final Provider<StudentApi> studentProvider;

  private final Provider<SessionStore> sessionProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get runs.
   */
  public ProfileViewModel_Factory(Provider<AuthApi> authProvider,
      Provider<StudentApi> studentProvider, Provider<SessionStore> sessionProvider) {
    this.authProvider = authProvider;
    this.studentProvider = studentProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolution happens on every get, in the order auth, student, session, which matches the
    // newInstance parameter list.
    return newInstance(authProvider.get(), studentProvider.get(), sessionProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<AuthApi> authProvider,
      Provider<StudentApi> studentProvider, Provider<SessionStore> sessionProvider) {
    return new ProfileViewModel_Factory(authProvider, studentProvider, sessionProvider);
  }

  public static ProfileViewModel newInstance(AuthApi auth, StudentApi student,
      SessionStore session) {
    return new ProfileViewModel(auth, student, session);
  }
}
