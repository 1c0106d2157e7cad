/*
 * Error report body for Gson, whose JSON keys differ from the property names: applicationId is
 * sent as appId.
 */
package com.nordatra.data.pojo.apperror

import com.google.gson.annotations.SerializedName

data class AppErrorRequest (
    @SerializedName("appId") val applicationId: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("timeMs") val timestamp: Long,
    @SerializedName("message") val message: String
)
