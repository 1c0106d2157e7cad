/*
 * Loads a PeerResponse for a given URL and public key.
 */
package com.nordatra.data.repository

import com.nordatra.data.pojo.peer.PeerResponse

interface PeersRepository {
    suspend fun load(url: String, publicKey: String): PeerResponse
}
