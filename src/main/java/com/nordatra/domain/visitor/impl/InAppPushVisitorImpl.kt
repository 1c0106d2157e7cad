/*
 * Implements InAppPushVisitor by copying title, html and update from the response unchanged. The
 * html text is passed on as is, with no parsing or sanitising here.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.pojo.inappush.InAppPushResponse
import com.nordatra.domain.model.inappush.InAppPush
import com.nordatra.domain.visitor.InAppPushVisitor

import javax.inject.Inject

class InAppPushVisitorImpl @Inject constructor() : InAppPushVisitor {
    override fun visit(input: InAppPushResponse): InAppPush {
        return InAppPush(
            title = input.title,
            html = input.html,
            update = input.update,
        )
    }
}
