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
        connectionState = ConnectionState.Disconnected(
            Server(
                host = "google.com",
                ip = "",
                signal = 50,
                flag = "ru",
                country = "Russia",
                city = "Moscow",
                isHidden = false,
                isPremium = false,
            ),
            System.currentTimeMillis(),
        ),
        lastServer = {},
        onServerClick = {},
        onReconnectClick = {},
        onDisconnectClick = {},
    )
    // currentServer is built with the same values as the first list entry. The four entries share
    // host and an empty ip. Their signals are 50, 20, 100 and 10, so the list is not ordered by
    // signal. The first two differ only in signal.
    HomeLocationsCompact(
        currentServer = Server(
            host = "google.com",
            ip = "",
            signal = 50,
            flag = "ru",
            country = "Russia",
            city = "Moscow",
            isHidden = false,
            isPremium = false,
        ),
        servers = listOf(
            Server(
                host = "google.com",
                ip = "",
                signal = 50,
                flag = "ru",
                country = "Russia",
                city = "Moscow",
                isHidden = false,
                isPremium = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                signal = 20,
                flag = "ru",
                country = "Russia",
                city = "Moscow",
                isHidden = false,
                isPremium = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                signal = 100,
                flag = "us",
                country = "United Stated of America",
                city = "Rock Creek",
                isHidden = false,
                isPremium = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                signal = 10,
                flag = "se",
                country = "Sweden",
                city = "Stockholm",
                isHidden = false,
                isPremium = false,
            ),
        ),
        onServerClick = {},
        onRefreshClick = {},
    )
}
