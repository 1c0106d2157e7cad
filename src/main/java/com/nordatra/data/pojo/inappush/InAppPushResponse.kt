/*
 * Gson response holding a title, HTML text and an update flag, read from keys of the same names.
 */
package com.nordatra.data.pojo.inappush

import com.google.gson.annotations.SerializedName

data class InAppPushResponse (
    @SerializedName("title") val title: String,
    @SerializedName("html") val html: String,
    @SerializedName("update") val update: Boolean
)
