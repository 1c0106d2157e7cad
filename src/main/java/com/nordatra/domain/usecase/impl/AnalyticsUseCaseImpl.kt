/*
 * Forwards each analytics call unchanged to the injected repository, with no checks, buffering or
 * conversion. Each suspend call finishes only when the repository call does, and anything the
 * repository throws reaches the caller.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.AnalyticsRepository
import com.nordatra.domain.usecase.AnalyticsUseCase
import javax.inject.Inject

class AnalyticsUseCaseImpl @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) : AnalyticsUseCase {
    override suspend fun log(uuid: String, host: String, message: String)  {
        analyticsRepository.log(uuid, host, message)
    }

    override suspend fun connection(
        sessionDownload: Long,
        sessionUploaded: Long,
        sessionUuid: String,
        uuid: String
    ) {
        // Arguments pass by position, and download and upload are both Long, so swapping them
        // would still compile but record the values under the wrong fields.
        analyticsRepository.connection(sessionDownload, sessionUploaded, sessionUuid, uuid)
    }

    override suspend fun error(
        applicationId: String,
        uuid: String,
        timestamp: Long,
        message : String
    ) {
        analyticsRepository.error(applicationId, uuid, timestamp, message)
    }
}
