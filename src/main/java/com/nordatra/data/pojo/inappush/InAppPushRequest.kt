/*
 * Gson request body; appVersionCode is sent under the key version_code.
 */
package com.nordatra.data.pojo.inappush

import com.google.gson.annotations.SerializedName

data class InAppPushRequest (
    @SerializedName("uuid") val uuid: String,
    @SerializedName("version_code") val appVersionCode: Int
)
