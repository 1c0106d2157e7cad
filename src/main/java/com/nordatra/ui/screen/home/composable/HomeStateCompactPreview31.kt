package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordatra.ui.state.ConnectionState

/**
 * Both children sit directly in a Box with no arrangement, so they are stacked from the same
 * top-start corner rather than placed one below the other.
 */
@Composable
private fun HomeStateCompactPreview31(
    insets: PaddingValues,
) = Box(Modifier.fillMaxSize().padding(insets)) {
    // Disconnected without a server, no locations loaded
    HomeStateCompact(
        state = ConnectionState.Disconnected(null, System.currentTimeMillis()),
        connect = {},
        reconnect = {},
        disconnect = {},
        invite = {},
    )
    // Null for both currentServer and servers is the no-locations case here; every callback is an
    // empty lambda.
    HomeLocationsCompact(
        server = null,
        servers = null,
        connect = {},
        disconnect = {},
    )
}
