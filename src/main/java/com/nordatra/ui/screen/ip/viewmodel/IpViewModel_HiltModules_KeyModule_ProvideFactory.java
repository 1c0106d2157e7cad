/*
 * Supplies the IpViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 */
package com.nordatra.ui.screen.ip.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is created lazily through the holder
    // class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(IpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
