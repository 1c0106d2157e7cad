package com.nordatra.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner
import com.nordatra.stubs.backend.Backend
import com.nordatra.stubs.wireguard.ShadowGoBackend
import com.nordatra.ui.service.MainService
import com.nordatra.ui.state.ConnectionState
import com.nordatra.ui.worker.MainWorker
import com.nordatra.utility.connection.ConnectionStateProcessor
import com.nordatra.utility.log.Logs
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import zenranex.Zenranex
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(HostRunner::class)
class MainServiceTest {
    @get:Rule
    val host = HostRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences("nordatra", Context.MODE_PRIVATE)
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private val state get() = ConnectionStateProcessor.connectionState.value
    private val service get() = host.services.getValue(MainService::class.java).get() as MainService

    /** Registers through the first action and waits for the poll that follows it to be stored. */
    private fun register(): String {
        MainService.run(app, MainService.Action.ActivityCreated)
        host.awaitUntil { prefs.contains("last_poll") }
        prefs.edit().remove("last_poll").apply()
        return prefs.getString("uuid", null)!!
    }

    private fun connect(server: String = "de-fra-1.vpn.example") {
        val before = state
        prefs.edit().putString("host", server).apply()
        MainService.connectVpn(app)
        host.awaitUntil { state !== before && (state is ConnectionState.Connected || state is ConnectionState.Failure) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun title(id: Int) = shadowOf(notifications).getNotification(id)?.extras?.getString(Notification.EXTRA_TITLE)

    private fun foregroundTitle() = shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)

    private fun action(id: Int, title: String) =
        shadowOf(notifications).getNotification(id).actions.first { it.title == title }.actionIntent

    @Test
    fun registersWithKeysDeviceValuesAndReferrer() {
        val uuid = register()
        val client = Backend.clients.single()
        assertEquals(uuid, client.uuid)
        assertEquals(prefs.getString("wireguard_public_key", null), client.wireguardPublicKey)
        assertEquals(prefs.getString("key_install_referrer", null), client.referrer)
        assertEquals(13, client.appVersionCode)
        assertEquals(client.login, prefs.getString("login", null))
        assertEquals(client.password, prefs.getString("password", null))
        assertEquals("wss://signal.service.example/ws", prefs.getString("signaling_server", null))
    }

    @Test
    fun failedRegistrationIsTriedAgainAtTheNextAction() {
        Backend.outage("/api/v1/register")
        MainService.run(app, MainService.Action.ActivityCreated)
        host.awaitUntil { prefs.contains("wireguard_public_key") }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("is_registered", false))
        Backend.reset()
        MainService.run(app, MainService.Action.ActivityResumed)
        host.awaitUntil { prefs.getBoolean("is_registered", false) }
        assertEquals(prefs.getString("uuid", null), Backend.clients.single().uuid)
    }

    @Test
    fun pollStoresWhatTheBackendAnswers() {
        val uuid = register()
        Backend.setFlags(uuid, debug = true, stop = true)
        MainService.run(app, MainService.Action.ActivityResumed)
        // The app's own start may have queued a poll too; one of them answers with the flags.
        host.awaitUntil { prefs.getBoolean("is_proxy_debug", false) }
        assertTrue(prefs.contains("last_poll"))
        assertTrue(prefs.getBoolean("is_stop_proxy", false))
        assertFalse(prefs.getBoolean("is_review_requested", true))
        assertEquals("wss://signal.service.example/ws", prefs.getString("signaling_server", null))
    }

    @Test
    fun pollAskingForRegistrationRegistersAgain() {
        val uuid = register()
        Backend.reset()
        MainService.run(app, MainService.Action.Events)
        host.awaitUntil { Backend.clients.isNotEmpty() }
        assertEquals(uuid, Backend.clients.single().uuid)
    }

    @Test
    fun aLaterLaunchKeepsTheOnePeriodicWork() {
        app.onCreate()
        val work = WorkManager.getInstance(app).getWorkInfosByTag(MainWorker::class.java.name).get()
        assertEquals(1, work.count { !it.state.isFinished })
    }

    @Test
    fun workerAndReceiverReachTheService() {
        register()
        val worker = TestWorkerBuilder<MainWorker>(app, Executors.newSingleThreadExecutor()).build()
        worker.doWork()
        host.awaitUntil { prefs.contains("last_poll") }
        prefs.edit().remove("last_poll").apply()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        host.awaitUntil { prefs.contains("last_poll") }
    }

    @Test
    fun connectBuildsTheTunnelFromTheStoredListsAndReports() {
        val uuid = register()
        runBlocking {
            service.ipAddressUseCase.create("10.0.0.0/8")
            service.androidPackagesUseCase.create("com.example.browser")
        }
        prefs.edit().putBoolean("is_proxy", true).apply()
        connect()
        assertTrue(state is ConnectionState.Connected)
        val config = ShadowGoBackend.configs.values.single()
        val peer = Backend.peers.single()
        assertEquals(listOf("10.0.0.0/8"), config.peers.single().allowedIps.map { it.toString() })
        assertEquals(Backend.serverPublicKey("de-fra-1.vpn.example"), config.peers.single().publicKey.toBase64())
        assertEquals(peer.ip, config.`interface`.addresses.single().toString())
        assertEquals(setOf("com.example.browser", "com.nordatra"), config.`interface`.excludedApplications)
        assertTrue(prefs.getString("de-fra-1.vpn.example", null)!!.contains(peer.ip))
        assertEquals("Germany, Frankfurt", title(2))
        assertNotNull(shadowOf(notifications).getNotification(2).getLargeIcon())
        assertEquals(uuid, Backend.connections.single().uuid)
        assertEquals(listOf("wss://signal.service.example/ws", prefs.getString("login", null), prefs.getString("password", null), "Germany", "Frankfurt"),
            Zenranex.settings()?.toList())

        // Including instead of excluding, with no addresses: the tunnel takes everything else.
        runBlocking { service.ipAddressUseCase.delete("10.0.0.0/8") }
        prefs.edit().putBoolean("is_wireguard_exclude_android_packages", false).putBoolean("is_stop_proxy", true).apply()
        Zenranex.stop()
        connect("se-sto-1.vpn.example")
        val included = ShadowGoBackend.configs.values.last()
        assertEquals(setOf("com.example.browser"), included.`interface`.includedApplications)
        assertEquals(listOf("0.0.0.0/0"), included.peers.single().allowedIps.map { it.toString() })
        assertFalse(Zenranex.running())
    }

    @Test
    fun connectFailuresEndInFailureWithTheOffNotification() {
        register()
        ShadowGoBackend.failingUps = 1
        connect()
        assertTrue("one failed attempt is retried", state is ConnectionState.Connected)

        ShadowGoBackend.failingUps = 2
        connect("se-sto-1.vpn.example")
        assertTrue(state is ConnectionState.Failure)
        assertEquals("VPN is off", foregroundTitle())

        Backend.outage("/api/v1/peers")
        connect("nl-ams-1.vpn.example")
        assertTrue(state is ConnectionState.Failure)
        host.awaitUntil { Backend.logs.any { it.host == "nl-ams-1.vpn.example" } }
    }

    @Test
    fun pauseResumeAndDisconnectFromTheNotification() {
        register()
        prefs.edit().putBoolean("is_proxy", true).apply()
        connect()
        assertTrue(Zenranex.running())
        action(2, "Pause").send()
        host.awaitUntil { title(2) == "Connection paused" }
        assertEquals(Tunnel.State.DOWN, ShadowGoBackend.states.values.single())
        assertTrue(state is ConnectionState.Disconnected)
        assertFalse(Zenranex.running())

        action(2, "Resume").send()
        host.awaitUntil { state is ConnectionState.Connected }
        assertTrue(ShadowGoBackend.states.values.contains(Tunnel.State.UP))

        action(2, "Disconnect").send()
        host.awaitUntil { state is ConnectionState.Disconnected }
        assertFalse(ShadowGoBackend.states.values.contains(Tunnel.State.UP))
        assertEquals("VPN is off", foregroundTitle())
        assertEquals(listOf("1", "2"), notifications.notificationChannels.map { it.id }.sorted())
    }

    @Test
    fun staleHandshakeSwitchesToAnotherServerOfTheCountryOnlyWithNetwork() {
        register()
        // The United States have two servers: the one other is taken.
        connect("us-nyc-1.vpn.example")
        val stale = System.currentTimeMillis() - Duration.ofMinutes(4).toMillis()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        ShadowGoBackend.latestHandshakeEpochMillis = stale
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("us-nyc-1.vpn.example", prefs.getString("host", null))

        shadowOf(connectivity).setActiveNetworkInfo(network)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.awaitUntil { prefs.getString("host", null) == "us-lax-1.vpn.example" && state is ConnectionState.Connected }
    }

    @Test
    fun appErrorsAreReportedWithTheStoredUuidAndNeverFailTheCaller() {
        val uuid = register()
        Logs.appError("/api/v1/servers", IllegalStateException("boom"))
        host.awaitUntil { Backend.appErrors.isNotEmpty() }
        assertEquals(uuid, Backend.appErrors.single().uuid)
        Backend.outage("/api/v1/app-error")
        Logs.appError("/api/v1/servers", IllegalStateException("again"))
    }
}
