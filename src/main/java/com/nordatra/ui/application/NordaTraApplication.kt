/*
 * Sets up the application once per process start. After Hilt injects its fields, it opens the
 * shared preferences, passes the API client and preferences to the logging helper, restores the
 * saved theme and records the install referrer outcome. The referrer arrives later through a
 * callback. Every branch writes only while the key is still null, so the first outcome ever stored
 * survives later launches and later callbacks. Last, it schedules a periodic background worker
 * under a fixed unique name.
 */
package com.nordatra.ui.application

import android.content.SharedPreferences
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.nordatra.BuildConfig
import com.nordatra.definition.preferences.Keys.KEY_INSTALL_REFERRER
import com.nordatra.domain.usecase.AnalyticsUseCase
import com.nordatra.domain.usecase.PollUseCase
import com.nordatra.domain.usecase.ServersUseCase
import com.nordatra.lib.retrofit.api.ApiService
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.theme.themeMode
import com.nordatra.ui.worker.MainWorker
import com.nordatra.utility.log.Logs
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class NordaTraApplication: Hilt_NordaTraApplication() {
    /**
     * This field is not injected; it is assigned in onCreate from the "nordatra" preferences
     * file.
     */
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var api: ApiService
    @Inject
    lateinit var pollUseCase: PollUseCase
    @Inject
    lateinit var serversUseCase: ServersUseCase
    @Inject
    lateinit var analyticsUseCase: AnalyticsUseCase
    override fun onCreate() {
        // Hilt injects the @Inject fields inside super.onCreate(), so api must not be read before
        // this call.
        super.onCreate()
        val sharedPreferences = getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, MODE_PRIVATE)
        this.sharedPreferences = sharedPreferences
        Logs.setApi(api)
        Logs.setSharedPreferences(this.sharedPreferences)
        // A missing "theme" entry passes null to ofPresent; whenever ofPresent returns null, the
        // theme falls back to ThemeMode.System.
        themeMode.value = ThemeMode.ofPresent(sharedPreferences.getString("theme", null)) ?: ThemeMode.System
        // The install referrer (or the reason it is unavailable) is stored only once
        try {
            // startConnection returns at once and reports through the listener later, so the
            // surrounding try only covers building and starting the client, not the callbacks.
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Each response code maps to a fixed value; a code outside these six cases
                    // writes nothing, but the connection is still ended below.
                    when (responseCode) {
                        InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                            // Null means no outcome has been recorded yet; any stored string, even
                            // an empty one, blocks every later write.
                            if (sharedPreferences.getString(
                                KEY_INSTALL_REFERRER, null) == null) {
                                sharedPreferences.edit().putString(KEY_INSTALL_REFERRER,
                                    "reason=service_disconnected").apply()
                            }
                        }

                        InstallReferrerResponse.OK -> {
                            // If reading the referrer throws, an empty string is stored instead,
                            // so a failed read is still recorded once and never retried.
                            val referrerUrl =
                                try { referrerClient.installReferrer.installReferrer } catch (_:
                                Throwable) {""}
                            if (sharedPreferences.getString(
                                KEY_INSTALL_REFERRER, null) == null) {
                                sharedPreferences.edit().putString(KEY_INSTALL_REFERRER, referrerUrl)
                                    .apply()
                            }
                        }

                        InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            if (sharedPreferences.getString(
                                KEY_INSTALL_REFERRER, null) == null) {
                                sharedPreferences.edit().putString(KEY_INSTALL_REFERRER,
                                    "reason=feature_not_supported").apply()
                            }
                        }

                        InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            if (sharedPreferences.getString(
                                KEY_INSTALL_REFERRER, null) == null) {
                                sharedPreferences.edit().putString(KEY_INSTALL_REFERRER,
                                    "reason=service_unavailable").apply()
                            }
                        }

                        InstallReferrerResponse.DEVELOPER_ERROR -> {
                            if (sharedPreferences.getString(
                                KEY_INSTALL_REFERRER, null) == null) {
                                sharedPreferences.edit().putString(KEY_INSTALL_REFERRER,
                                    "reason=developer_error").apply()
                            }
                        }

                        InstallReferrerResponse.PERMISSION_ERROR ->
                            if (sharedPreferences.getString(
                                KEY_INSTALL_REFERRER, null) == null) {
                                sharedPreferences.edit().putString(KEY_INSTALL_REFERRER,
                                    "reason=permission_error").apply()
                            }
                    }
                    // The outcome is stored, so the service binding is released.
                    referrerClient.endConnection()
                }

                // This can fire after an OK result was stored; the null check keeps that earlier
                // value instead of overwriting it with the disconnect reason.
                override fun onInstallReferrerServiceDisconnected() {
                    if (sharedPreferences.getString(
                        KEY_INSTALL_REFERRER, null) == null) {
                        sharedPreferences.edit().putString(KEY_INSTALL_REFERRER,
                            "reason=service_disconnected").apply()
                    }
                }
            })
        } catch (_: Throwable) {
            // Building or connecting threw synchronously; an empty value is recorded so later
            // launches see the key as already set.
            if (sharedPreferences.getString(KEY_INSTALL_REFERRER, null) == null) {
            sharedPreferences.edit().putString(KEY_INSTALL_REFERRER, "").apply()}
        }
        // 15 minutes is WorkManager's minimum periodic interval; a shorter value would be raised
        // to it.
        val workRequest = PeriodicWorkRequest.Builder(MainWorker::class.java, 15L, TimeUnit.MINUTES)
            .build()
        // Unique, so a later launch keeps the work already queued instead of adding another.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("MainWorker", ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }
}
