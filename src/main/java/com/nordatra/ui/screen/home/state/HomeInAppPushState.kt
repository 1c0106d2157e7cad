/*
 * Models the result of an in-app push in the same four-state shape, where Success wraps a single
 * InAppPush.
 */
package com.nordatra.ui.screen.home.state

import com.nordatra.domain.model.inappush.InAppPush

sealed class HomeInAppPushState {
    object Undefined : HomeInAppPushState()

    object Processing : HomeInAppPushState()

    data class Success(val data: InAppPush) : HomeInAppPushState()

    /**
     * The throwable may be null, so a failure can arrive with no cause attached.
     */
    data class Failure(val throwable: Throwable?) : HomeInAppPushState()
}
