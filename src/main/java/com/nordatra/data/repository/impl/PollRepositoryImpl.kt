/*
 * Sends a poll request with the device's uuid, app and Android versions and FCM token, and returns
 * the PollResponse as received.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.pojo.poll.PollRequest
import com.nordatra.data.pojo.poll.PollResponse
import com.nordatra.data.repository.PollRepository
import com.nordatra.lib.retrofit.api.ApiService
import javax.inject.Inject

class PollRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : PollRepository {

    override suspend fun poll(
        uuid: String,
        appVersionCode: Int,
        appVersionName: String,
        androidVersionCode: Int,
        androidVersionName: String,
        fcmToken: String,
    ): PollResponse {
        // Arguments are passed by position, so their order must match PollRequest's constructor.
        // Swapping appVersionName and androidVersionName, for example, would still compile but
        // send each value in the other's place.
        val request = PollRequest(
            uuid,
            appVersionCode,
            appVersionName,
            androidVersionCode,
            androidVersionName,
            fcmToken
        )
        return apiService.poll(request)
    }
}
