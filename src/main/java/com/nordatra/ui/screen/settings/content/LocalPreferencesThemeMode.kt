/*
 * Settings' content writes the theme choice under this key and these values. Each value is
 * ThemeMode's present, so a change in ThemeMode changes what is stored as well.
 */
package com.nordatra.ui.screen.settings.content

import com.nordatra.definition.preferences.Keys
import com.nordatra.ui.enums.ThemeMode

/**
 * Where the chosen theme is stored, and the stored values: the same ones that the application
 * reads back at start through ThemeMode.ofPresent.
 */
internal const val localPreferencesThemeModeKey = Keys.KEY_THEME
internal val localPreferencesThemeModeSystemKey = ThemeMode.System.present
internal val localPreferencesThemeModeLightKey = ThemeMode.Light.present
internal val localPreferencesThemeModeDarkKey = ThemeMode.Dark.present
