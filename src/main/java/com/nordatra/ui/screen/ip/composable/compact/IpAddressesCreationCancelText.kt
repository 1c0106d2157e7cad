/*
 * Label of the dialog's outlined dismiss button, held as one lambda instance that
 * IpAddressesCreationCompact passes as content.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object IpAddressesCreationCancelText {
  /**
   * The RowScope receiver fits row content slots; the text ignores it.
   */
  @JvmField
  val lambda: @Composable RowScope.() -> Unit =
      @Composable { Text(text = "Cancel") }
}
