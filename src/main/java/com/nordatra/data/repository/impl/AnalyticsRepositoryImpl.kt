/*
 * Sends three kinds of analytics records to the remote API: log messages, per-session traffic
 * counters and application errors. Each method wraps its arguments in a request object and awaits
 * one ApiService call. Nothing comes back to the caller, and any exception thrown by the call
 * reaches the caller unhandled.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.pojo.apperror.AppErrorRequest
import com.nordatra.data.pojo.connection.ConnectionRequest
import com.nordatra.data.pojo.log.LogRequest
import com.nordatra.data.repository.AnalyticsRepository
import com.nordatra.lib.retrofit.api.ApiService
import javax.inject.Inject

class AnalyticsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : AnalyticsRepository {

    override suspend fun log(uuid: String, host: String, message: String) {
        val request = LogRequest(uuid, host, message)
        apiService.logs(request)
    }

    override suspend fun connection(sessionDownload: Long, sessionUploaded: Long, sessionUuid: String, uuid: String) {
        val request = ConnectionRequest(sessionDownload, sessionUploaded, sessionUuid, uuid)
        apiService.connection(request)
    }

    override suspend fun error(applicationId: String, uuid: String, timestamp: Long, message: String) {
        val request = AppErrorRequest(applicationId, uuid, timestamp, message)
        apiService.appError(request)
    }
}
