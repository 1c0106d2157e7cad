/*
 * Gives TV-style leanback devices an entry point for the locations screen, reusing the compact
 * content instead of a separate layout.
 */
package com.nordatra.ui.screen.locations.content.leanback

import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.locations.content.compact.LocationsContentCompact
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel

@Composable
fun LocationsContentLeanback(
    viewModel: LocationsViewModel,
    goBack: () -> Unit,
    goSettings: () -> Unit,
) {
    // Passes everything through, so focus or remote handling exists only if the compact content
    // provides it.
    LocationsContentCompact(
        viewModel = viewModel,
        goBack = goBack,
        goSettings = goSettings,
    )
}
