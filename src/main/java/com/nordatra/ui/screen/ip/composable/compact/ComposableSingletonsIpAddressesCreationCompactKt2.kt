package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIpAddressesCreationCompactKt2 {
  /**
   * Same static field as lambda1, holding the longer title text.
   */
  @JvmField
  val lambda2: @Composable () -> Unit =
      @Composable { Text(text = "Allowing IP address") }
}
