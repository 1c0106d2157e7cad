/*
 * Called like a function via invoke; each empty lambda fills one of LocationsTopBarCompact's three
 * positional callbacks.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.runtime.Composable

/**
 * Renders LocationsTopBarCompact with three empty callbacks, so input does nothing.
 */
@Suppress("unused")
internal object LocationsTopBarPreview {

    @Composable
    operator fun invoke() {
        LocationsTopBarCompact(
            {},
            {},
            {}
        )
    }
}
