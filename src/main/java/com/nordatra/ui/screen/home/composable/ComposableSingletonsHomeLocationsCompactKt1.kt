package com.nordatra.ui.screen.home.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$HomeLocationsCompactKt$1` {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // The arrow is decorative, so it has no content description; half alpha dims it against the
      // row text.
      Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
    }
}
