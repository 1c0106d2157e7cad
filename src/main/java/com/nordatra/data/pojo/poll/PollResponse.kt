/*
 * Gson-mapped poll reply: a signaling string plus register, review, debug and stop flags.
 */
package com.nordatra.data.pojo.poll

import com.google.gson.annotations.SerializedName

data class PollResponse(
    @SerializedName("signaling") val signalingServer: String,
    @SerializedName("register") val registrationRequested: Boolean,
    @SerializedName("review") val reviewRequested: Boolean,
    @SerializedName("debug") var debug: Boolean = false,
    @SerializedName("stop") var stop: Boolean = false
)
