/*
 * Connects to the chosen server, then collapses the compact list by clearing the shared expanded
 * flag.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.MutableState

import com.nordatra.domain.model.server.Server

internal class HomeLocationsSuccessCompactConnect(
    val connect: (Server) -> Unit,
    val expanded: MutableState<Boolean>
) : (Server) -> Unit {

    override fun invoke(server: Server) {
        connect.invoke(server)
        // Runs only after connect returns, so if connect throws the list stays open.
        expanded.value = false
    }
}
