/*
 * Draws a cluster row's connect icon, choosing the connected drawable only when the current server
 * equals the row's server.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.nordatra.R
import com.nordatra.domain.model.server.Server

internal class HomeLocationsClusterImage(
    val server: Server,
    val clusterServer: Server
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(
                id = if (server == clusterServer) {
                    R.drawable.ic_home_connected
                } else {
                    R.drawable.ic_home_connect
                }
            ),
            contentDescription = null,
        )
    }
}
