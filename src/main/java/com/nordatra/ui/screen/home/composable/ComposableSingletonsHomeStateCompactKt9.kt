package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.state.ConnectionState

internal object ComposableSingletonsHomeStateCompactKt9 {
  // Compact home content filled with sample servers
  val `lambda-13`: @Composable (PaddingValues) -> Unit = { insets ->
    Box(modifier = Modifier.fillMaxSize().padding(insets)) {
      // The connection start time is read from the clock each time this lambda runs; all four
      // callbacks are no-ops.
      HomeStateCompact(
        ConnectionState.Connecting(
          Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
          System.currentTimeMillis(),
        ),
        {},
        {},
        {},
        {},
      )
      // Box overlays its children, so this draws on top of HomeStateCompact; the first argument
      // repeats the first list entry's values.
      HomeLocationsCompact(
        Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
        listOf(
          Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
          Server("google.com", "", 20, "ru", "Russia", "Moscow", false, false),
          Server("google.com", "", 100, "us", "United Stated of America", "Rock Creek", false, false),
          Server("google.com", "", 10, "se", "Sweden", "Stockholm", false, false),
        ),
        {},
        {},
      )
    }
  }
}
