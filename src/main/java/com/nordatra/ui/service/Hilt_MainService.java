/*
 * Gives MainService its dependency injection. The first call to componentManager builds a
 * ServiceComponentManager, and onCreate uses it to fill the service's @Inject fields once, before
 * any subclass code in onCreate runs.
 */
package com.nordatra.ui.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of MainService in place of Service. The service component is a child of the
 * application's, and the fields are injected at the start of onCreate.
 */
public abstract class Hilt_MainService extends Service implements GeneratedComponentManagerHolder {
  /**
   * volatile, together with the second null check under componentManagerLock, makes concurrent
   * first callers share one manager instead of each building their own.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so by the time MainService's own onCreate body runs
    // after its super call, every @Inject field is already set.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns a second call to inject into a no-op, so the fields are injected only once.
    if (!injected) {
      injected = true;
      ((MainService_GeneratedInjector) this.generatedComponent()).injectMainService(UnsafeCasts.<MainService>unsafeCast(this));
    }
  }
}
