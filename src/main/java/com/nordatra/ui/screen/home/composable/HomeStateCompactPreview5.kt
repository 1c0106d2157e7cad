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
 * The Disconnected timestamp comes from System.currentTimeMillis() inside the Box content, so it
 * is read again on each run and recomposition rather than fixed.
 */
@Composable
private fun HomeStateCompactPreview5(
    insets: PaddingValues,
) = Box(Modifier.fillMaxSize().padding(insets)) {
    // Disconnected from a known server, with a list of locations
    HomeStateCompact(
        state = ConnectionState.Disconnected(
            Server(
                host = "google.com",
                ip = "",
                load = 50,
                isoCode = "ru",
                countryName = "Russia",
                cityName = "Moscow",
                vip = false,
                vipAccess = false,
            ),
            System.currentTimeMillis(),
        ),
        connect = {},
        reconnect = {},
        disconnect = {},
        invite = {},
    )
    // currentServer is built with the same values as the first list entry. The four entries share
    // host and an empty ip. Their signals are 50, 20, 100 and 10, so the list is not ordered by
    // signal. The first two differ only in signal.
    HomeLocationsCompact(
        server = Server(
            host = "google.com",
            ip = "",
            load = 50,
            isoCode = "ru",
            countryName = "Russia",
            cityName = "Moscow",
            vip = false,
            vipAccess = false,
        ),
        servers = listOf(
            Server(
                host = "google.com",
                ip = "",
                load = 50,
                isoCode = "ru",
                countryName = "Russia",
                cityName = "Moscow",
                vip = false,
                vipAccess = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                load = 20,
                isoCode = "ru",
                countryName = "Russia",
                cityName = "Moscow",
                vip = false,
                vipAccess = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                load = 100,
                isoCode = "us",
                countryName = "United Stated of America",
                cityName = "Rock Creek",
                vip = false,
                vipAccess = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                load = 10,
                isoCode = "se",
                countryName = "Sweden",
                cityName = "Stockholm",
                vip = false,
                vipAccess = false,
            ),
        ),
        connect = {},
        disconnect = {},
    )
}
