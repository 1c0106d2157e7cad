/*
 * A single StateFlow shared by MainService, which writes the connection state, and the screens,
 * which read it. Readers only get the read-only view.
 */
package com.nordatra.utility.connection

import com.nordatra.ui.state.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one connection state that the screens show and the service reports. It starts as
 * Disconnected with no server, which the home screen shows as a placeholder until a server is
 * chosen. emit is not suspending, so click handlers can call it directly.
 */
object ConnectionStateProcessor {

    private val state = MutableStateFlow<ConnectionState>(
        ConnectionState.Disconnected(null, System.currentTimeMillis())
    )

    val connectionState: StateFlow<ConnectionState> = state.asStateFlow()

    fun emit(connectionState: ConnectionState) {
        // Assigning value replaces the state: an equal value emits nothing, and a slow collector
        // sees only the newest state.
        state.value = connectionState
    }
}
