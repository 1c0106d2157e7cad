package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.state.ConnectionState

@Composable
internal fun HomeStateCompactLambda18(insets: PaddingValues) {
    // Both children align TopStart, so the locations list draws over the state view; insets keep
    // them clear of bars.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .padding(insets)
    ) {
        // lastConnectedTime reads the clock each time this runs, so it changes between
        // recompositions.
        HomeStateCompact(
            ConnectionState.Reconnecting(
                data = Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                timestamp = System.currentTimeMillis()
            ),
            {},
            {},
            {},
            {}
        )
        // connectedServer has the same arguments as the first list entry; the others vary the
        // third argument (20, 100, 10) and location.
        HomeLocationsCompact(
            server = Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
            servers = listOf(
                Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                Server("google.com", "", 20, "ru", "Russia", "Moscow", false, false),
                Server("google.com", "", 100, "us", "United Stated of America", "Rock Creek", false, false),
                Server("google.com", "", 10, "se", "Sweden", "Stockholm", false, false)
            ),
            connect = {},
            disconnect = {}
        )
    }
}
