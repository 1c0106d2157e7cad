/*
 * Gson body holding one public key, serialized under public_key.
 */
package com.nordatra.data.pojo.peer

import com.google.gson.annotations.SerializedName

data class PeerRequest(
    @SerializedName("public_key") val publicKey: String
)
