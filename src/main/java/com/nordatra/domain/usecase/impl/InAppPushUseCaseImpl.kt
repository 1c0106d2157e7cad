/*
 * Looks up the in-app push for a uuid and app version code with a single repository call. The
 * visitor converts the result into a domain InAppPush, with no caching, retry or fallback.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.InAppPushRepository
import com.nordatra.domain.model.inappush.InAppPush
import com.nordatra.domain.usecase.InAppPushUseCase
import com.nordatra.domain.visitor.InAppPushVisitor
import javax.inject.Inject

class InAppPushUseCaseImpl @Inject constructor(
    private val inAppPushRepository: InAppPushRepository,
    private val inAppPushVisitor: InAppPushVisitor
) : InAppPushUseCase {

    override suspend fun inAppPush(uuid: String, appVersionCode: Int): InAppPush {
        return inAppPushRepository.inAppPush(uuid, appVersionCode).let { inAppPushVisitor.visit(it) }
    }
}
