package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIpAddressesCreationCompactKt3 {
  /**
   * The RowScope receiver fits row content slots; the text ignores it.
   */
  @JvmField
  val lambda3: @Composable RowScope.() -> Unit =
      @Composable { Text(text = "Cancel") }
}
