/*
 * Fetches the in-app push response for a user uuid and an app version code.
 */
package com.nordatra.data.repository

import com.nordatra.data.pojo.inappush.InAppPushResponse

interface InAppPushRepository {
    suspend fun inAppPush(uuid: String, appVersionCode: Int): InAppPushResponse
}
