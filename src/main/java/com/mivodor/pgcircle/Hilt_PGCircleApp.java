/*
 * Gives PGCircleApp the app-wide Dagger component and injects the application once, at the start
 * of onCreate. The manager holds a supplier that knows how to build the component.
 * generatedComponent asks the manager for it, and hiltInternalInject casts the component to the
 * app's injector.
 */
package com.mivodor.pgcircle;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt's Gradle plugin would make PGCircleApp's superclass: it owns the SingletonC component,
 * built by Dagger from PGCircleApp_HiltComponents, and injects the app before onCreate.
 */
public abstract class Hilt_PGCircleApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier builds the component when the manager asks for it, and binds this application as
   * the component's context through ApplicationContextModule.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerPGCircleApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PGCircleApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate, so an override in PGCircleApp has its fields set once its
    // own super.onCreate call returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Set before injecting, so a second call is a no-op even if the first one threw.
    if (!injected) {
      injected = true;
      ((PGCircleApp_GeneratedInjector) generatedComponent()).injectPGCircleApp(UnsafeCasts.<PGCircleApp>unsafeCast(this));
    }
  }
}
