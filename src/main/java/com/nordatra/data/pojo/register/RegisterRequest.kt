/*
 * Describes the JSON body of a registration call. Gson writes each property under the key named in
 * its SerializedName annotation. The body carries app and OS versions, a messaging token, device
 * hardware and screen details, locale, network operator, referrer and a WireGuard public key.
 */
package com.nordatra.data.pojo.register

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their wire keys: for example, androidVersionCode is written
 * as androidVersion and serialNo as deviceSerialNumber. Renaming a property leaves the JSON
 * unchanged, but editing an annotation changes the contract.
 */
data class RegisterRequest
    (@SerializedName("uuid")
     val uuid: String,
     @SerializedName("appVersionCode")
     val appVersionCode: Int,
     @SerializedName("appVersionName")
     val appVersionName: String,
     @SerializedName("androidVersion")
     val androidVersionCode: Int,
     @SerializedName("androidOsVersion")
     val androidVersionName: String,
     @SerializedName("fcmToken")
     val fcmToken: String,
     @SerializedName("model")
     val modelName: String,
     @SerializedName("brand")
     val brandName: String,
     @SerializedName("productName")
     val productName: String,
     @SerializedName("manufacture")
     val manufacturerName: String,
     @SerializedName("device")
     val deviceCodeName: String,
     @SerializedName("deviceLanguage")
     val language: String,
     @SerializedName("timeZone")
     val timeZoneName: String,
     @SerializedName("appId")
     val applicationId: String,
     @SerializedName("screenDensityDpi")
     val screenDensityInDpi: Int,
     @SerializedName("screenHeightPx")
     val screenHeightInPx: Int,
     @SerializedName("screenWidthPx")
     val screenWidthInPx: Int,
     @SerializedName("deviceSerialNumber")
     val serialNo: String,
     @SerializedName("networkOperator")
     val networkOperator: String,
     @SerializedName("referrer")
     val referrer: String,
     @SerializedName("wgPublicKey")
     val wireguardPublicKey: String
)
