/*
 * Dialog title, held as one lambda instance for AlertDialog's title slot in
 * IpAddressesCreationCompact.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object IpAddressesCreationTitle {
  /**
   * The dialog title.
   */
  @JvmField
  val lambda: @Composable () -> Unit =
      @Composable { Text(text = "Allowing IP address") }
}
