/*
 * Takes the same first six arguments as ClientUseCase.register and returns a Poll holding a server
 * string and flags.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.poll.Poll

interface PollUseCase {
    suspend fun poll(
        uuid: String,
        appVersionCode: Int,
        appVersionName: String,
        androidVersionCode: Int,
        androidVersionName: String,
        fcmToken: String
    ): Poll
}
