/*
 * Gson request that pairs a uuid with referrerUuid, sent under the key referer_uuid.
 */
package com.nordatra.data.pojo.invite

import com.google.gson.annotations.SerializedName

data class InviteRequest (
    @SerializedName("uuid") val uuid: String,
    @SerializedName("referer_uuid") val referrerUuid: String
)
