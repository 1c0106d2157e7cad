/*
 * Holds the home screen's client result as one of four states, and only Success carries data.
 */
package com.nordatra.ui.screen.home.state

sealed class HomeClientState {
    object Undefined : HomeClientState()

    object Processing : HomeClientState()

    /**
     * Success carries the login credentials, the signaling server and a WireGuard key pair, all as
     * plain strings.
     */
    data class Success(
        val uuid: String,
        val login: String,
        val password: String,
        val signalingServer: String,
        val wireguardPublicKey: String,
        val wireguardPrivateKey: String,
    ) : HomeClientState()

    data class Failure(val throwable: Throwable?) : HomeClientState()
}
