/*
 * Maps an in-app push network response to the InAppPush model.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.pojo.inappush.InAppPushResponse
import com.nordatra.domain.model.inappush.InAppPush

interface InAppPushVisitor {
    fun visit(input: InAppPushResponse): InAppPush
}
