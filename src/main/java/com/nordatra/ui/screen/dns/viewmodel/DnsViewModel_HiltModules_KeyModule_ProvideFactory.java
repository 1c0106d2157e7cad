/*
 * Wraps KeyModule.provide in a Dagger Factory that yields the DnsViewModel key string.
 */
package com.nordatra.ui.screen.dns.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DnsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DnsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every caller shares a single lazily created instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null.
    return Preconditions.checkNotNullFromProvides(DnsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DnsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DnsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
