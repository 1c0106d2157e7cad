/*
 * Session traffic body for Gson; sessionDownload is sent as sessionDownloaded, so renaming the
 * property keeps the JSON key.
 */
package com.nordatra.data.pojo.connection

import com.google.gson.annotations.SerializedName

data class ConnectionRequest (
    @SerializedName("sessionDownloaded") val sessionDownload: Long,
    @SerializedName("sessionUploaded") val sessionUploaded: Long,
    @SerializedName("sessionUuid") val sessionUuid: String,
    @SerializedName("uuid") val uuid: String
)
