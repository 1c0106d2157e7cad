/*
 * Fetches in-app push content for a device: uuid and appVersionCode go into an InAppPushRequest,
 * and the ApiService response is returned as received, with any exception reaching the caller.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.pojo.inappush.InAppPushRequest
import com.nordatra.data.pojo.inappush.InAppPushResponse
import com.nordatra.data.repository.InAppPushRepository
import com.nordatra.lib.retrofit.api.ApiService
import javax.inject.Inject

class InAppPushRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : InAppPushRepository {

    override suspend fun inAppPush(uuid: String, appVersionCode: Int): InAppPushResponse {
        val request = InAppPushRequest(uuid, appVersionCode)
        return apiService.inAppPush(request)
    }
}
