package com.nordatra.ui.screen.home.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Provides singletons for the composables in HomeTopBarCompact.kt.
 */
@Suppress("NonSkippableComposable")
internal object ComposableSingletonsHomeTopBarCompactKt {
  /**
   * The app title.
   */
  @JvmField
  var title: @Composable () -> Unit = {
    Text(
    			text = "NordaTra",
    			fontWeight = FontWeight.Bold,
    			style = MaterialTheme.typography.titleMedium
    		)
  }
  /**
   * The locations icon.
   */
  @JvmField
  var locationsIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.LocationOn, contentDescription = "Locations")
  }
  /**
   * The settings icon.
   */
  @JvmField
  var settingsIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Settings, contentDescription = "Settings")
  }
}
