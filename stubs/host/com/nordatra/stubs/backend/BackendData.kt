// Data model of stubs/backend.json for the test stand-in of the app's backend (not the real
// service).
package com.nordatra.stubs.backend

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * What the stand-in serves: the server list and the in-app push messages. It lives in a file so
 * that tests and the launcher see the same servers and the hosts file can be checked against it.
 */
class BackendData(
    @SerializedName("signaling") val signaling: String,
    @SerializedName("servers") val servers: List<Server>,
    @SerializedName("in_app_push") val inAppPush: InAppPush?,
) {
    /**
     * One VPN server as the app's server list shows it; vip_access is not stored because it
     * depends on who asks.
     */
    class Server(
        @SerializedName("host") val host: String,
        @SerializedName("ip") val ip: String,
        @SerializedName("load") val load: Int,
        @SerializedName("iso") val iso: String,
        @SerializedName("country") val country: String,
        @SerializedName("city") val city: String,
        @SerializedName("vip") val vip: Boolean,
    )

    /**
     * Clients below versionCode get update; others get message, and nothing (404) when it is
     * absent.
     */
    class InAppPush(
        @SerializedName("version_code") val versionCode: Int,
        @SerializedName("update") val update: Message?,
        @SerializedName("message") val message: Message?,
    )

    class Message(
        @SerializedName("title") val title: String,
        @SerializedName("html") val html: String,
    )

    companion object {
        /**
         * Maven runs tests from the project root, so the default path is relative to it; the
         * system property lets a launcher started elsewhere point at the file.
         */
        fun load(): BackendData {
            val file = File(System.getProperty("backend.data", "stubs/backend.json"))
            check(file.isFile) { "Backend data file not found: ${file.absolutePath}" }
            val data = Gson().fromJson(file.readText(), BackendData::class.java)
            // Gson fills fields reflectively, so missing keys show up as nulls only here.
            @Suppress("SENSELESS_COMPARISON")
            check(data.signaling != null && data.servers != null && data.servers.isNotEmpty()) {
                "$file needs signaling and a non-empty servers list"
            }
            @Suppress("SENSELESS_COMPARISON")
            data.servers.forEach {
                check(it.host != null && it.ip != null && it.iso != null) { "$file: server without host, ip or iso" }
            }
            check(data.servers.map { it.host.lowercase() }.toSet().size == data.servers.size) {
                "$file: duplicate server host"
            }
            return data
        }
    }
}
