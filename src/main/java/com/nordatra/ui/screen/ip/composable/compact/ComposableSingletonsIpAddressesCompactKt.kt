/*
 * Builds a static preview of the compact IP address screen: preview wraps previewScaffold in a
 * Surface, and that Scaffold places previewTopBar above previewContent. Each piece is held as a
 * val, so the others can refer to it by name.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.domain.model.ip.IpAddress

internal object ComposableSingletonsIpAddressesCompactKt {
  /**
   * The back action is a no-op, so tapping back in the preview does nothing.
   */
  val previewTopBar: @Composable () -> Unit =
      @Composable { IpTopBarCompact(goBack = {}) }

  val previewContent: @Composable (PaddingValues) -> Unit =
      @Composable { innerPadding ->
        val scrollState = rememberScrollState()
        // verticalScroll comes before padding, so the inner padding sits inside the scrolling area
        // and scrolls with the rows.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              // Six identical entries fill the list, and delete does nothing, so the shown rows
              // never change.
              IpAddressesCompact(
                  ipAddresses = listOf(
                      IpAddress("255.255.255.255"),
                      IpAddress("255.255.255.255"),
                      IpAddress("255.255.255.255"),
                      IpAddress("255.255.255.255"),
                      IpAddress("255.255.255.255"),
                      IpAddress("255.255.255.255")),
                  delete = {})
        }
      }

  val previewScaffold: @Composable () -> Unit =
      @Composable {
        // Scaffold passes the padding its top bar needs to previewContent.
        Scaffold(topBar = previewTopBar, content = previewContent)
      }

  /**
   * Both arguments are ignored, so the preview looks the same whatever controller or flag it
   * receives.
   */
  val preview: @Composable (SystemUiController, Boolean) -> Unit =
      @Composable { _: SystemUiController, _: Boolean ->
        Surface(content = previewScaffold)
      }
}
