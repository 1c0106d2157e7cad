package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.runtime.Composable

/**
 * Renders LocationsTopBarCompact with three empty callbacks, so input does nothing.
 */
@Suppress("unused")
internal object ComposableSingletonsLocationsTopBarCompact5 {

    @Composable
    operator fun invoke() {
        LocationsTopBarCompact(
            {},
            {},
            {}
        )
    }
}
