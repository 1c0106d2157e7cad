/*
 * Fetches one InAppPush for a device uuid and its app version code.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.inappush.InAppPush

interface InAppPushUseCase {
    suspend fun inAppPush(uuid: String, appVersionCode: Int): InAppPush
}
