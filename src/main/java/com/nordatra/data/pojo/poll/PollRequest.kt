/*
 * Gson body reporting a uuid, app and Android versions and an FCM token.
 */
package com.nordatra.data.pojo.poll

import com.google.gson.annotations.SerializedName

data class PollRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("appVersionCode") val appVersionCode: Int,
    @SerializedName("appVersionName") val appVersionName: String,
    @SerializedName("androidVersion") val androidVersionCode: Int,
    @SerializedName("androidOsVersion") val androidVersionName: String,
    @SerializedName("fcmToken") val fcmToken: String,
)
