/*
 * Gson model of the server list response, with the list nested as data.servers. Each Server maps
 * one JSON object to typed fields, and the keys iso, country and city are renamed to isoCode,
 * countryName and cityName.
 */
package com.nordatra.data.pojo.servers

import com.google.gson.annotations.SerializedName

data class ServersResponse(
    @SerializedName("data")val data: Data
) {
    data class Data(@SerializedName("servers")val servers: List<Server>) {

        /**
         * The JSON keys vip and vip_access are separate, so they are kept as two independent
         * flags.
         */
        data class Server(
            @SerializedName("host")
            val host: String,

            @SerializedName("ip")
            val ip: String,

            @SerializedName("load")
            val load: Int,

            @SerializedName("iso")
            val isoCode: String,

            @SerializedName("country")
            val countryName: String,

            @SerializedName("city")
            val cityName: String,

            @SerializedName("vip")
            val vip: Boolean,

            @SerializedName("vip_access")
            val vipAccess: Boolean
        )
    }
}
