/*
 * Makes DnsViewModel resolvable by Hilt. The abstract BindsModule maps the class name to the view
 * model as a ViewModel, and KeyModule adds the same name to Hilt's key set.
 */
package com.nordatra.ui.screen.dns.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DnsViewModel_HiltModules {
  /**
   * Serves only as a container for the two modules.
   */
  private DnsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordatra.ui.screen.dns.viewmodel.DnsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DnsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same string as the StringKey above, and the two must stay in sync.
      return "com.nordatra.ui.screen.dns.viewmodel.DnsViewModel";
    }
  }
}
