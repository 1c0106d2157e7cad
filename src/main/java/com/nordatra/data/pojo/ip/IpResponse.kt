/*
 * Gson fills ip from the JSON field "ip" through the SerializedName annotation.
 */
package com.nordatra.data.pojo.ip

import com.google.gson.annotations.SerializedName

data class IpResponse(@SerializedName("ip") val ip: String)
