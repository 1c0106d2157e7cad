/*
 * Label of the creation dialog's confirm button, kept as one shared lambda that the Button takes
 * as its content.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object IpAddressesCreationAllowText {
  /**
   * Same RowScope shape as IpAddressesCreationCancelText, so either label can fill the slot.
   */
  @JvmField
  val lambda: @Composable RowScope.() -> Unit =
      @Composable { Text(text = "Allow IP") }
}
