/*
 * Models the registration reply, which Gson reads from the nested path data.client into a login, a
 * password and a signaling server address.
 */
package com.nordatra.data.pojo.register

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName(value = "data")
    val data: Data
) {
    data class Data(
        @SerializedName(value = "client")
        val client: Client
    ) {
        /**
         * signalingServer is filled from the JSON key signaling.
         */
        data class Client(
            @SerializedName(value = "login")
            val login: String,
            @SerializedName(value = "password")
            val password: String,
            @SerializedName(value = "signaling")
            val signalingServer: String,
        )
    }
}
