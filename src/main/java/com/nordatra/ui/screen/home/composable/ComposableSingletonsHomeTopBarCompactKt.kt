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
   * Singleton lambda #1: the app title.
   */
  @JvmField
  var lambda_1: @Composable () -> Unit = {
    Text(
    			text = "NordaTra",
    			fontWeight = FontWeight.Bold,
    			style = MaterialTheme.typography.titleMedium
    		)
  }
  /**
   * Singleton lambda #2: the locations icon.
   */
  @JvmField
  var lambda_2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.LocationOn, contentDescription = "Locations")
  }
  /**
   * Singleton lambda #3: the settings icon.
   */
  @JvmField
  var lambda_3: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Settings, contentDescription = "Settings")
  }
}
