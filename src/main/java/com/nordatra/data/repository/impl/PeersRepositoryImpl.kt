/*
 * Loads peer data from the remote API for a public key and returns the PeerResponse as received.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.pojo.peer.PeerRequest
import com.nordatra.data.pojo.peer.PeerResponse
import com.nordatra.data.repository.PeersRepository
import com.nordatra.lib.retrofit.api.ApiService
import javax.inject.Inject

class PeersRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : PeersRepository {

    override suspend fun load(url: String, publicKey: String): PeerResponse {
        // Only publicKey goes into the request body; url is handed to ApiService.peer as a
        // separate argument.
        val request = PeerRequest(publicKey)
        return apiService.peer(url, request)
    }
}
