/*
 * Hilt's part of the application. componentManager builds the singleton component through
 * DaggerNordaTraApplication_HiltComponents_SingletonC and gives it this application as its
 * context. onCreate injects before calling super. As a result, NordaTraApplication's fields are
 * already set once its own onCreate returns from super.onCreate().
 */
package com.nordatra.ui.application;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of NordaTraApplication in place of Application. It owns the root component, which is
 * built on first use, and injects the application's fields at the start of onCreate.
 */
public abstract class Hilt_NordaTraApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Keeps field injection to one time however often hiltInternalInject is called.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Runs when the component is first needed; ApplicationContextModule supplies this
      // application wherever an application context is injected.
      return DaggerNordaTraApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_NordaTraApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so anything run from Application.onCreate already
    // sees injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag is set before injecting, so a call that re-enters during injection does not inject
    // again.
    if (!injected) {
      injected = true;
      ((NordaTraApplication_GeneratedInjector) generatedComponent()).injectNordaTraApplication(UnsafeCasts.<NordaTraApplication>unsafeCast(this));
    }
  }
}
