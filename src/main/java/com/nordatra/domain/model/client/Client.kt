/*
 * Groups login, password and signaling server strings; all three decide equality.
 */
package com.nordatra.domain.model.client

data class Client(val login: String, val password: String, val signalingServer: String)
