/*
 * Gson-mapped reply giving an endpoint, an ip and a public key string.
 */
package com.nordatra.data.pojo.peer

import com.google.gson.annotations.SerializedName

data class PeerResponse(
    @SerializedName("endpoint") val endpoint: String,
    @SerializedName("ip") val ip: String,
    @SerializedName("public_key") val publicKey: String
)
