/*
 * Suspend contract for sending analytics: error reports with an application id and a timestamp,
 * log messages tied to a host, and per-session download and upload totals.
 */
package com.nordatra.data.repository

interface AnalyticsRepository {
    suspend fun error(
        applicationId: String,
        uuid: String,
        timestamp: Long,
        message: String
    )

    suspend fun log(
        uuid: String,
        host: String,
        message: String
    )

    suspend fun connection(
        sessionDownload: Long,
        sessionUploaded: Long,
        sessionUuid: String,
        uuid: String
    )
}
