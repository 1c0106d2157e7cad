/*
 * Gson request body for one review, holding the user uuid, the message text and an integer rating.
 */
package com.nordatra.data.pojo.review

import com.google.gson.annotations.SerializedName

data class ReviewRequest(
    @SerializedName("uuid")val uuid: String,
    @SerializedName("message")val message: String,
    @SerializedName("rating")val rating: Int
)
