/*
 * Registers ApplicationsViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that same name to
 * a key set.
 */
package com.nordatra.ui.screen.applications.viemwodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApplicationsViewModel_HiltModules {
  /**
   * Only a container for the two nested modules; it has no instances.
   */
  private ApplicationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordatra.ui.screen.applications.viemwodel.ApplicationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ApplicationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the StringKey above so that the key set and the map name the
      // same entry.
      return "com.nordatra.ui.screen.applications.viemwodel.ApplicationsViewModel";
    }
  }
}
