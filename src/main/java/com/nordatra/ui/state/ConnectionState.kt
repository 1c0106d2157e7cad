/*
 * Models the connection as a closed set of five states, each holding a server and a timestamp.
 */
package com.nordatra.ui.state

import com.nordatra.domain.model.server.Server

sealed class ConnectionState {
    /**
     * The only state whose server may be null, so code reading it must handle a missing server.
     */
    data class Disconnected(val data: Server?, val timestamp: Long) : ConnectionState()
    data class Connecting(val data: Server, val timestamp: Long) : ConnectionState()
    data class Connected(val data: Server, val timestamp: Long) : ConnectionState()
    data class Failure(val data: Server, val timestamp: Long) : ConnectionState()
    data class Reconnecting(val data: Server, val timestamp: Long) : ConnectionState()
}
