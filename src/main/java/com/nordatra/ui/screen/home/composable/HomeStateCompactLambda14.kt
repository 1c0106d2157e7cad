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
            HomeStateCompact(ConnectionState.Connected(data = Server(host = "google.com", ip = "255.255.255.0", load = 50, isoCode = "ru", countryName = "United States of America", cityName = "Lost Creek", vip = false, vipAccess = false), timestamp = System.currentTimeMillis()), {}, {}, {}, {})
            // Signal strengths 50, 20, 100 and 10 cover a wide range, and the first argument
            // equals the first list entry.
            HomeLocationsCompact(Server(host = "google.com", ip = "", load = 50, isoCode = "ru", countryName = "Russia", cityName = "Moscow", vip = false, vipAccess = false), listOf(Server(host = "google.com", ip = "", load = 50, isoCode = "ru", countryName = "Russia", cityName = "Moscow", vip = false, vipAccess = false), Server(host = "google.com", ip = "", load = 20, isoCode = "ru", countryName = "Russia", cityName = "Moscow", vip = false, vipAccess = false), Server(host = "google.com", ip = "", load = 100, isoCode = "us", countryName = "United Stated of America", cityName = "Rock Creek", vip = false, vipAccess = false), Server(host = "google.com", ip = "", load = 10, isoCode = "se", countryName = "Sweden", cityName = "Stockholm", vip = false, vipAccess = false)), {}, {})
        }
    }
}
