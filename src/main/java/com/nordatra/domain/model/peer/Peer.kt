/*
 * Groups host, endpoint, IP and public key strings; all four decide equality.
 */
package com.nordatra.domain.model.peer

data class Peer(
    val host: String,
    val endpoint: String,
    val ip: String,
    val publicKey: String,
)
