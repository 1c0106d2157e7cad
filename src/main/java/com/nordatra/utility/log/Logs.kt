/*
 * Three kinds of report, log, connection and app error, all go through send. send reads the api
 * and the client's uuid at call time and launches the request on the IO dispatcher.
 */
package com.nordatra.utility.log

import android.content.SharedPreferences
import com.nordatra.BuildConfig
import com.nordatra.data.pojo.apperror.AppErrorRequest
import com.nordatra.data.pojo.connection.ConnectionRequest
import com.nordatra.data.pojo.log.LogRequest
import com.nordatra.definition.preferences.Keys
import com.nordatra.lib.retrofit.api.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reports to the backend, sent off the caller's thread. The application sets the api and the
 * preferences in onCreate; until then, and whenever a report fails, nothing is sent and the
 * caller never sees an error.
 */
object Logs {

    private var api: ApiService? = null

    private var sharedPreferences: SharedPreferences? = null

    /**
     * SupervisorJob keeps one failing report from cancelling the scope, so later reports can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun setApi(api: ApiService) {
        this.api = api
    }

    fun setSharedPreferences(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }

    fun log(host: String, throwable: Throwable) = send { api, uuid ->
        api.logs(LogRequest(uuid = uuid, host = host, message = throwable.stackTraceToString()))
    }

    /**
     * sessionUuid is the traffic monitor's session uuid and uuid the client's.
     */
    fun connection(sessionDownload: Long, sessionUploaded: Long, sessionUuid: String, uuid: String) = send { api, _ ->
        api.connection(
            ConnectionRequest(
                sessionDownload = sessionDownload,
                sessionUploaded = sessionUploaded,
                sessionUuid = sessionUuid,
                uuid = uuid
            )
        )
    }

    /**
     * The path is put before the stack trace so that reports from different places can be told
     * apart. The timestamp is the device clock when the report is built.
     */
    fun appError(path: String, throwable: Throwable) = send { api, uuid ->
        api.appError(
            AppErrorRequest(
                applicationId = BuildConfig.APPLICATION_ID,
                uuid = uuid,
                timestamp = System.currentTimeMillis(),
                message = "$path: ${throwable.stackTraceToString()}"
            )
        )
    }

    private fun send(request: suspend (ApiService, String) -> Unit) {
        // Returns before reading anything if setApi has not run. The uuid is read now, not inside
        // the coroutine, so a later change does not alter a report already launched.
        val api = api ?: return
        val uuid = sharedPreferences?.getString(Keys.KEY_UUID, null) ?: ""
        scope.launch {
            // Every failure of the request ends here, with no retry.
            runCatching { request(api, uuid) }
        }
    }
}
