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

internal object HomeStateCompactLambda14 {
    // Preview content filled with sample servers and no-op callbacks
    @Composable
    operator fun invoke(insets: PaddingValues) {
        // Applying the scaffold insets keeps both children clear of the top bar; Box stacks them
        // at the same corner, with the later child drawn over the earlier.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues = insets), contentAlignment = Alignment.TopStart) {
            // connectedSince is read without remember, so it takes a new value on every
            // recomposition of this preview.
            HomeStateCompact(ConnectionState.Connected(server = Server(host = "google.com", ipAddress = "255.255.255.0", signalStrength = 50, countryCode = "ru", countryName = "United States of America", cityName = "Lost Creek", isFavorite = false, isPremium = false), connectedSince = System.currentTimeMillis()), {}, {}, {}, {})
            // Signal strengths 50, 20, 100 and 10 cover a wide range, and the first argument
            // equals the first list entry.
            HomeLocationsCompact(Server(host = "google.com", ipAddress = "", signalStrength = 50, countryCode = "ru", countryName = "Russia", cityName = "Moscow", isFavorite = false, isPremium = false), listOf(Server(host = "google.com", ipAddress = "", signalStrength = 50, countryCode = "ru", countryName = "Russia", cityName = "Moscow", isFavorite = false, isPremium = false), Server(host = "google.com", ipAddress = "", signalStrength = 20, countryCode = "ru", countryName = "Russia", cityName = "Moscow", isFavorite = false, isPremium = false), Server(host = "google.com", ipAddress = "", signalStrength = 100, countryCode = "us", countryName = "United Stated of America", cityName = "Rock Creek", isFavorite = false, isPremium = false), Server(host = "google.com", ipAddress = "", signalStrength = 10, countryCode = "se", countryName = "Sweden", cityName = "Stockholm", isFavorite = false, isPremium = false)), {}, {})
        }
    }
}
