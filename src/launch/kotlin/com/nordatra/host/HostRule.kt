/*
 * Resets shared state before each test and does the system's part of starting services. before()
 * clears Backend and ShadowGoBackend, pushes a fresh Disconnected state, stops TrafficMonitor and
 * Zenranex, grants notifications and registers the idle handler; after() removes the handler. Both
 * the idle handler and awaitUntil call deliver. deliver drains Robolectric's queue of
 * started-service intents and hands each to one ServiceController per service class, creating the
 * service the first time that class appears.
 */
package com.nordatra.host

import android.Manifest
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.os.MessageQueue
import androidx.test.core.app.ApplicationProvider
import com.nordatra.stubs.backend.Backend
import com.nordatra.stubs.wireguard.ShadowGoBackend
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import com.nordatra.utility.connection.TrafficMonitor
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import zenranex.Zenranex

/**
 * The rest of the host's part that Robolectric leaves to its user, set up before the activity
 * starts: the backend and device stand-ins start each test from nothing, the app's process-wide
 * objects start as in a new process (Robolectric keeps them between tests), the user has allowed
 * notifications, and a service that the app starts is created and handed its intent whenever the
 * main thread goes idle (and at every step of awaitUntil, which may find nothing to run), as the
 * system would do.
 */
class HostRule : ExternalResource() {
    /**
     * One controller per class, so a second start of the same service reaches the existing
     * instance, as on a device; public so a test can reach the created service.
     */
    val services = HashMap<Class<out Service>, ServiceController<out Service>>()

    /**
     * A getter, so the application is looked up each time it is used rather than once when the
     * rule is built.
     */
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Shared across all services and increased before each delivery, so start ids run 1, 2, 3 and
     * never repeat within this rule.
     */
    private var startId = 0

    /**
     * Returning true keeps the handler registered, so it runs on every idle of the main queue
     * until after() removes it.
     */
    private val idle = MessageQueue.IdleHandler {
        deliver()
        true
    }

    override fun before() {
        Backend.reset()
        ShadowGoBackend.reset()
        // Replaces whatever connection state the previous test left in the process-wide processor.
        ConnectionStateProcessor.emit(ConnectionState.Disconnected(null, System.currentTimeMillis()))
        TrafficMonitor.stop()
        Zenranex.stop()
        // The grant is in place before the activity starts, because this rule runs before the
        // compose rule.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Looper.getMainLooper().queue.addIdleHandler(idle)
    }

    override fun after() {
        Looper.getMainLooper().queue.removeIdleHandler(idle)
    }

    /**
     * Lets the main looper run, with real time passing for the app's network calls, until the
     * condition holds; fails after thirty seconds (builds share the machine).
     */
    fun awaitUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // The deadline is checked only while the condition is false, so a condition that
            // already holds returns at once; on timeout check throws IllegalStateException.
            check(System.currentTimeMillis() < until) { "Condition not met within 30 s" }
            deliver()
            // deliver runs first, so services started since the last step already have their
            // intents when the looper runs what they posted.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background threads time to progress between steps without
            // spinning.
            Thread.sleep(20)
        }
    }

    /** Hands every intent that the app started a service with to that service. */
    fun deliver() {
        while (true) {
            // Each call removes the intent from Robolectric's queue, so the loop ends on an empty
            // queue, and services started during startCommand are delivered in the same call.
            val intent: Intent = shadowOf(application).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            // create() runs only the first time a class is seen; every delivery passes flags 0 and
            // the next start id.
            services.getOrPut(type) { Robolectric.buildService(type).create() }
                .withIntent(intent)
                .startCommand(0, ++startId)
        }
    }
}
