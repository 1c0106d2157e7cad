/*
 * Passes the poll arguments unchanged and by name to the repository, then converts the
 * repository's response with the poll visitor.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.PollRepository
import com.nordatra.domain.usecase.PollUseCase
import com.nordatra.domain.visitor.PollVisitor
import javax.inject.Inject

class PollUseCaseImpl @Inject constructor(
    private val pollRepository: PollRepository,
    private val pollVisitor: PollVisitor
) : PollUseCase {
    /**
     * All six values, including the FCM token, go through as given, since no checks are made here.
     */
    override suspend fun poll(
        uuid: String,
        appVersionCode: Int,
        appVersionName: String,
        androidVersionCode: Int,
        androidVersionName: String,
        fcmToken: String
    ) = pollRepository.poll(
        uuid = uuid,
        appVersionCode = appVersionCode,
        appVersionName = appVersionName,
        androidVersionCode = androidVersionCode,
        androidVersionName = androidVersionName,
        fcmToken = fcmToken
    ).let {
        // The visitor's output is what poll returns.
        pollResponse -> pollVisitor.visit(pollResponse)
    }
}
