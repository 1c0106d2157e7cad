/*
 * Samples the device-wide received and sent byte totals from TrafficStats on the main looper,
 * turning each change into per-second speeds and running session totals. start resets the baseline
 * and posts the first sample at once, after which the Runnable reposts itself every second. resume
 * calls start when no handler exists, and otherwise re-posts the sampler after 100 ms. stop
 * removes the sampler and zeroes the counters but keeps the handler.
 */
package com.nordatra.utility.connection

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import java.util.UUID
import kotlin.math.max

object TrafficMonitor {

    var lastTimestamp = 0L

    var lastTotalDownload = 0L
    var lastTotalUpload = 0L

    var uuid = UUID.randomUUID().toString()

    var trafficHandler: Handler? = null
    var trafficChecker: Runnable = object : Runnable {
        override fun run() {
            // Seconds since the previous sample, which was recorded by start or by the last run.
            val interval = (System.currentTimeMillis() - lastTimestamp).toFloat() / 1000

            val totalDownload = TrafficStats.getTotalRxBytes()
            val totalUpload = TrafficStats.getTotalTxBytes()

            // Changes against the previous totals are clamped at zero, then halved. Example:
            // totals rising by 3000 over 1.5 s give 1500 bytes and a speed of 1000.
            val downloaded = max(totalDownload - lastTotalDownload, 0L) / 2
            val uploaded = max(totalUpload - lastTotalUpload, 0L) / 2

            downloadSpeed = (downloaded / interval).toLong()
            uploadSpeed = (uploaded / interval).toLong()

            sessionDownloaded += downloaded
            sessionUploaded += uploaded

            lastTotalDownload = totalDownload
            lastTotalUpload = totalUpload
            lastTimestamp = System.currentTimeMillis()

            trafficHandler!!.postDelayed(this, 1000)
        }
    }

    var downloadSpeed = 0L
    var uploadSpeed = 0L

    var sessionDownloaded = 0L
    var sessionUploaded = 0L

    fun start() {
        uuid = UUID.randomUUID().toString()

        lastTimestamp = System.currentTimeMillis()

        lastTotalDownload = TrafficStats.getTotalRxBytes()
        lastTotalUpload = TrafficStats.getTotalTxBytes()

        downloadSpeed = 0L
        uploadSpeed = 0L
        sessionDownloaded = 0L
        sessionUploaded = 0L

        trafficHandler = Handler(Looper.getMainLooper())
        trafficHandler?.postDelayed(trafficChecker, 0)

    }

    fun resume() {
        if (trafficHandler == null) {
            start()
        } else {
            trafficHandler?.removeCallbacks(trafficChecker)
            trafficHandler?.postDelayed(trafficChecker, 100)
        }
    }

    fun stop() {
        trafficHandler?.removeCallbacks(trafficChecker)

        sessionUploaded = 0L
        sessionDownloaded = 0L
        downloadSpeed = 0L
        uploadSpeed = 0L
    }

}
