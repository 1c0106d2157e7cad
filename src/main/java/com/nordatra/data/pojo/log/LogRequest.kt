/*
 * Gson payload carrying a message tagged with a uuid and a host string.
 */
package com.nordatra.data.pojo.log

import com.google.gson.annotations.SerializedName

data class LogRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("host") val host: String,
    @SerializedName("message") val message: String
)
