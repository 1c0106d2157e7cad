/*
 * Leading search icon of the locations top bar, invoked as LocationsTopBarSearchIcon() through its
 * operator.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Gray search icon; the null description makes screen readers skip it.
 */
@Suppress("unused")
internal object LocationsTopBarSearchIcon {

    @Composable
    operator fun invoke() {
        // The gray is fixed and matches the search hint's text, so icon and hint look alike in
        // either theme.
        Icon(
            Icons.Default.Search,
            contentDescription = null,
            tint = Color.Gray
        )
    }
}
