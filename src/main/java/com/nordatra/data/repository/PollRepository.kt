/*
 * Suspend call that sends the user uuid, the app and Android versions and the FCM token, and
 * returns a PollResponse.
 */
package com.nordatra.data.repository

import com.nordatra.data.pojo.poll.PollResponse

interface PollRepository {
    suspend fun poll(
        uuid: String,
        appVersionCode: Int,
        appVersionName: String,
        androidVersionCode: Int,
        androidVersionName: String,
        fcmToken: String
    ): PollResponse
}
