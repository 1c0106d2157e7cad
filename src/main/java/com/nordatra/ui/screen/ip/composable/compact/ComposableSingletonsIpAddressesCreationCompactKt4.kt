package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIpAddressesCreationCompactKt4 {
  /**
   * Same RowScope shape as lambda3, so either label can fill the slot.
   */
  @JvmField
  val lambda4: @Composable RowScope.() -> Unit =
      @Composable { Text(text = "Allow IP") }
}
