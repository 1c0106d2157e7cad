package com.nordatra.service

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner
import com.nordatra.stubs.backend.Backend
import com.nordatra.ui.service.MainService
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class MainServiceTest {
    @get:Rule
    val host = HostRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences("nordatra", Context.MODE_PRIVATE)

    @Test
    fun registersOnFirstStart() {
        MainService.run(app, MainService.Action.ActivityCreated)
        host.awaitUntil { prefs.getBoolean("is_registered", false) }
        val uuid = prefs.getString("uuid", null)
        assertEquals(listOf(uuid), Backend.clients.map { it.uuid })
    }

    @Test
    fun connects() {
        MainService.run(app, MainService.Action.ActivityCreated)
        host.awaitUntil { prefs.getBoolean("is_registered", false) }
        prefs.edit().putString("host", "de-fra-1.vpn.example").apply()
        MainService.connectVpn(app)
        host.awaitUntil { ConnectionStateProcessor.connectionState.value is ConnectionState.Connected || ConnectionStateProcessor.connectionState.value is ConnectionState.Failure }
        println("STATE " + ConnectionStateProcessor.connectionState.value)
        assertTrue(ConnectionStateProcessor.connectionState.value is ConnectionState.Connected)
    }
}
