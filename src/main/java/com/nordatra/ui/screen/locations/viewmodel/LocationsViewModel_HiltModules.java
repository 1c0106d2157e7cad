/*
 * Registers LocationsViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * the view model map, keyed by its fully qualified class name, and KeyModule adds that same name
 * to the key set.
 */
package com.nordatra.ui.screen.locations.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationsViewModel_HiltModules {
  private LocationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LocationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel";
    }
  }
}
