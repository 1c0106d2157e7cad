package com.nordatra.ui.screen.home.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$HomeLocationsCompactKt$3` {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // This arrow keeps the default tint, not the half-alpha one; a null description marks it
      // decorative.
      Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}
