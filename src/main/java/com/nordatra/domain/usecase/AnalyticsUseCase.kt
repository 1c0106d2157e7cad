/*
 * Three suspending reporting calls with no return value: session traffic counts, an error message
 * with its timestamp, and a log message, each keyed by a uuid string.
 */
package com.nordatra.domain.usecase

interface AnalyticsUseCase {
    suspend fun connection(sessionDownload: Long, sessionUploaded: Long, sessionUuid: String, uuid: String)
    suspend fun error(applicationId: String, uuid: String, timestamp: Long, message: String)
    suspend fun log(uuid: String, host: String, message: String)
}
