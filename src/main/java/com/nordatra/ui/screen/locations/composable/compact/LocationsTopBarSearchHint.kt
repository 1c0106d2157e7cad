/*
 * Placeholder text of the locations search field; its fixed gray ignores the theme, and invoke
 * lets callers write LocationsTopBarSearchHint().
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Gray hint text inviting a search by country or city name.
 */
@Suppress("unused")
internal object LocationsTopBarSearchHint {

    @Composable
    operator fun invoke() {
        Text(
            text = "Search For Country Or City",
            color = Color.Gray
        )
    }
}
