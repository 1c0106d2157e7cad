/*
 * Makes SettingsViewModel known to Hilt. BindsModule puts it in the view model map, keyed by its
 * fully qualified class name, and KeyModule adds the same name to the key set.
 */
package com.nordatra.ui.screen.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds, because both strings name the same view
      // model.
      return "com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel";
    }
  }
}
