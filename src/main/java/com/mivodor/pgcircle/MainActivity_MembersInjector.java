/*
 * Sets the session field on a MainActivity that already exists, taking the SessionStore from a
 * provider rather than passing it through a constructor.
 */
package com.mivodor.pgcircle;

import com.mivodor.pgcircle.data.SessionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionStore> sessionProvider;

  public MainActivity_MembersInjector(Provider<SessionStore> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SessionStore> sessionProvider) {
    return new MainActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked again on each call, so whether activities share one store depends on
    // what that provider returns.
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Writes the field directly, so session must stay visible to this package; callers can pass a
   * store without any provider.
   */
  public static void injectSession(MainActivity instance, SessionStore session) {
    instance.session = session;
  }
}
