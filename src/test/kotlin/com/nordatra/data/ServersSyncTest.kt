/*
 * Drives ServersUseCase through the running MainService's injected instance, so the test uses the
 * same database and api wiring as the app. Each test starts the service, waits for registration,
 * then calls all with the client's uuid.
 */
package com.nordatra.data

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.nordatra.data.entity.ServerEntity
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner
import com.nordatra.lib.room.database.Database
import com.nordatra.stubs.backend.Backend
import com.nordatra.ui.service.MainService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The server list from the backend synced into Room, through the use case that Dagger hands
 * MainService.
 */
@RunWith(HostRunner::class)
class ServersSyncTest {
    @get:Rule
    val host = HostRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences("nordatra", Context.MODE_PRIVATE)

    private fun service(): MainService {
        MainService.run(app, MainService.Action.ActivityCreated)
        host.awaitUntil { prefs.getBoolean("is_registered", false) }
        return host.services.getValue(MainService::class.java).get() as MainService
    }

    /**
     * A getter: each use builds a new database object on the nordatra-db file.
     */
    private val servers get() = Room.databaseBuilder(app, Database::class.java, "nordatra-db").build().servers()

    @Test
    fun serverListIsSyncedIntoRoomAndStaleHostsGo() = runBlocking {
        val service = service()
        // A host that Backend does not list is stored first; after a sync it must be gone from
        // Room, not only from the returned list.
        servers.insert(ServerEntity("old.vpn.example", "203.0.113.99", 1, "fr", "France", "Paris", false, false))

        val list = service.serversUseCase.all(prefs.getString("uuid", null)!!)
        val hosts = Backend.servers.map { it.host }.toSet()
        assertEquals(hosts, list.map { it.host }.toSet())
        assertEquals(hosts, servers.all().map { it.host }.toSet())
        // de-fra-2 must come back as a VIP server this client has no access to, with its city and
        // ISO code mapped.
        val vip = list.single { it.host == "de-fra-2.vpn.example" }
        assertTrue(vip.vip)
        assertFalse(vip.vipAccess)
        assertEquals("Frankfurt", vip.cityName)
        assertEquals("de", vip.isoCode)
    }

    @Test
    fun aFailedLoadKeepsTheStoredListAndNothingStoredFails() = runBlocking {
        val service = service()
        val uuid = prefs.getString("uuid", null)!!
        // Nothing has loaded yet in this test, so a failed request reaches the caller as an
        // exception with this message.
        Backend.outage("/api/v1/servers")
        val failure = runCatching { service.serversUseCase.all(uuid) }.exceptionOrNull()
        assertEquals("Can not load servers", failure?.message)

        Backend.reset()
        val loaded = service.serversUseCase.all(uuid)
        Backend.outage("/api/v1/servers")
        // After one good load the list is stored, so during the same outage all returns the stored
        // list, equal to the first one.
        assertEquals(loaded, service.serversUseCase.all(uuid))
    }
}
