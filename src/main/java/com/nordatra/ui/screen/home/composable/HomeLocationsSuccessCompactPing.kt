package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.MutableState

import com.nordatra.domain.model.server.Server

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.pollServerPing(
    server: Server,
    ping: MutableState<Long>
) {
    // Runs until the surrounding scope is cancelled.
    while (true) {
        // Round trip time of one ping in milliseconds, 0 when it fails.
        val pingValue = async {
            runCatching {
                // Timing starts before the process launches, so the value includes process
                // start-up as well as the ping itself.
                val start = System.currentTimeMillis()
                // The `--` stops a host that begins with a dash from being read as a ping option.
                val process =
                    Runtime.getRuntime().exec(
                        arrayOf("/system/bin/ping", "-c", "1", "--", server.host)
                    )
                val exitCode = process.waitFor()
                val elapsed = System.currentTimeMillis() - start
                // Ends the process and closes its pipes.
                process.destroy()
                if (exitCode == 0) elapsed else 0L
            }.getOrDefault(0L)
        }.await()

        ping.value = pingValue

        delay(10.toDuration(DurationUnit.SECONDS))
    }
}
