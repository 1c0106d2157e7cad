package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIpAddressesCreationCompactKt1 {
  @JvmField
  val lambda1: @Composable () -> Unit =
      @Composable { Text(text = "IP address") }
}
