/*
 * Click action for a cluster row that uses full server equality: disconnects when the row is the
 * current server, otherwise connects to it.
 */
package com.nordatra.ui.screen.home.composable

import com.nordatra.domain.model.server.Server

internal class HomeLocationsClusterServerConnect(
    val server: Server,
    val clusterServer: Server,
    val disconnect: () -> Unit,
    val connect: (Server) -> Unit
) : () -> Unit {

    override fun invoke() {
        val isConnected = server == clusterServer
        // The branches are complementary, so exactly one callback runs per click.
        when {
            isConnected -> disconnect.invoke()
            !isConnected -> connect.invoke(clusterServer)
        }
    }
}
