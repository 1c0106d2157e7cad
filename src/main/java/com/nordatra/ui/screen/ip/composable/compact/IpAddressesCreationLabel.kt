/*
 * Floating label of the dialog's address field, kept as one shared lambda instance.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object IpAddressesCreationLabel {
  @JvmField
  val lambda: @Composable () -> Unit =
      @Composable { Text(text = "IP address") }
}
