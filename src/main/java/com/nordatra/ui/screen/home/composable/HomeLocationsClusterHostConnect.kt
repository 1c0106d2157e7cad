/*
 * Click action for a cluster row: disconnects when the current server matches the row, otherwise
 * connects to the row's server.
 */
package com.nordatra.ui.screen.home.composable

import com.nordatra.domain.model.server.Server

internal class HomeLocationsClusterHostConnect(
    val server: Server,
    val clusterServer: Server,
    val disconnect: () -> Unit,
    val connect: (Server) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Compares hosts only, so a different entry on the same host still triggers disconnect.
        if (server.host == clusterServer.host) {
            disconnect.invoke()
        } else {
            connect.invoke(clusterServer)
        }
    }
}
