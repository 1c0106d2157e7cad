package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.state.ConnectionState

/**
 * Compact 模式首页状态预览
 */
internal val ComposableSingletons_HomeStateCompactKt_22: @Composable (PaddingValues) -> Unit = { insets ->
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(insets)) {
        // Failure state built from a fixed server and the current time in milliseconds, read anew
        // on each composition. All four callbacks are no-ops, so taps change nothing.
        HomeStateCompact(
            ConnectionState.Failure(Server("google.com","",50,"ru","Russia","Moscow",false,false),System.currentTimeMillis()),
            {},
            {},
            {},
            {}
        )
        // The Box sets no alignment, so this list is drawn over the state view at top-start. The
        // selected server equals the first list entry.
        HomeLocationsCompact(
            Server("google.com","",50,"ru","Russia","Moscow",false,false),
            listOf(
                Server("google.com","",50,"ru","Russia","Moscow",false,false),
                Server("google.com","",20,"ru","Russia","Moscow",false,false),
                Server("google.com","",100,"us","United Stated of America","Rock Creek",false,false),
                Server("google.com","",10,"se","Sweden","Stockholm",false,false),
            ),
            {},
            {}
        )
    }
}
