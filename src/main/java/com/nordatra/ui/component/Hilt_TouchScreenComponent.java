/*
 * Hilt's part of the activity. The constructor registers a context-available listener that injects
 * TouchScreenComponent's fields. componentManager creates the ActivityComponentManager once, under
 * double-checked locking, and generatedComponent takes its component from there. The view model
 * factory override puts Hilt's factory in front of the platform one.
 */
package com.nordatra.ui.component;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of TouchScreenComponent in place of ComponentActivity. The activity component is
 * built once a context is available, before onCreate, and the activity's default view model
 * factory becomes Hilt's, which can build the view models bound in ViewModelC.
 */
public abstract class Hilt_TouchScreenComponent extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps field injection to one time however often inject is called.
   */
  private boolean injected = false;

  Hilt_TouchScreenComponent() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply its own manager; the locking in componentManager means it
   * is called at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock on later calls; the second, under the lock, stops two threads
    // from both creating a manager.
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
    if (!injected) {
      injected = true;
      ((TouchScreenComponent_GeneratedInjector) this.generatedComponent()).injectTouchScreenComponent(UnsafeCasts.<TouchScreenComponent>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform factory is passed in as the fallback for view models that Hilt does not bind.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
