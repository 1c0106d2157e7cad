package com.nordatra.locations

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.nordatra.await
import com.nordatra.awaitGone
import com.nordatra.homeTopBar
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner
import com.nordatra.AppRule
import com.nordatra.lib.room.database.Database
import com.nordatra.stubs.backend.Backend
import com.nordatra.stubs.wireguard.ShadowGoBackend
import com.nordatra.ui.screen.locations.state.LocationsServersState
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowVpnService

/** The Locations screen as Home's Menu button opens it, over the backend stand-in's server list. */
@RunWith(HostRunner::class)
class LocationsScreenTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @get:Rule(order = 2)
    val app = AppRule(host, compose)

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("nordatra", Context.MODE_PRIVATE)
    private val state get() = ConnectionStateProcessor.connectionState.value

    private fun openLocations() {
        app.launchHome()
        compose.homeTopBar()[0].performClick()
        compose.await("Free Locations (4)")
    }

    private fun cluster(country: String, servers: Int) = hasText(country) and hasText("$servers Locations")

    /** A cluster's buttons: connect first, then the expand arrow; or a row's connect button. */
    private fun buttonsOf(node: SemanticsMatcher) = compose.onAllNodes(hasClickAction() and hasParent(node))

    private fun row(name: String) = compose.onNode(hasText(name) and hasClickAction())

    private fun connectedHost() = (state as? ConnectionState.Connected)?.data?.host

    @Test
    fun clustersSplitFreeAndPremiumCountriesAndExpandToTheirServers() {
        openLocations()
        compose.onNodeWithText("Premium Locations (4)").performScrollTo()
        compose.onNode(cluster("Germany", 1)).assertExists()
        buttonsOf(cluster("Germany", 2))[1].performScrollTo().performClick()
        compose.onNode(hasText("Germany#0") and hasText("Frankfurt") and hasText("35%")).assertExists()
        compose.onNode(hasText("Germany#1") and hasText("Berlin") and hasText("58%")).assertExists()
    }

    @Test
    fun choosingAServerConnectsAndTheActiveOneDisconnects() {
        openLocations()
        ShadowVpnService.setPrepareResult(null)
        buttonsOf(cluster("Sweden", 1))[0].performScrollTo().performClick()
        host.awaitUntil { connectedHost() == "se-sto-1.vpn.example" }
        assertEquals("se-sto-1.vpn.example", prefs.getString("host", null))

        compose.onNode(cluster("Netherlands", 1)).performScrollTo().performClick()
        row("Netherlands#0").performScrollTo().performClick()
        host.awaitUntil { connectedHost() == "nl-ams-1.vpn.example" }
        row("Netherlands#0").performScrollTo().performClick()
        host.awaitUntil { state is ConnectionState.Disconnected && Tunnel.State.UP !in ShadowGoBackend.states.values }
    }

    @Test
    fun lockedPremiumServersCannotBeChosen() {
        openLocations()
        buttonsOf(cluster("Sweden", 1))[0].assertIsEnabled()
        buttonsOf(cluster("United Kingdom", 1))[0].performScrollTo().assertIsNotEnabled()
        compose.onNode(cluster("United Kingdom", 1)).performScrollTo().performClick()
        buttonsOf(hasText("United Kingdom#0")).onFirst().performScrollTo().assertIsNotEnabled()
    }

    @Test
    fun searchFiltersByCountryOrCityAndABlankQueryShowsAll() {
        openLocations()
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("stock")
        compose.await("Free Locations (1)")
        compose.onNode(cluster("Sweden", 1)).assertExists()
        field.performTextClearance()
        compose.await("Free Locations (4)")
        field.performTextInput("Atlantis")
        compose.await("Free Locations (0)")
    }

    @Test
    fun aFailedLoadLeavesTheScreen() {
        val scenario = app.launchHome()
        compose.await("Frankfurt")
        // Nothing stored and the backend down: the list can't be had. (Home's own retries every
        // second would keep Compose from ever idling, so Home has loaded first.)
        Room.databaseBuilder(context, Database::class.java, "nordatra-db").build().run {
            runBlocking { servers().all().forEach { servers().delete(it) } }
            close()
        }
        Backend.outage("/api/v1/servers")
        compose.homeTopBar()[0].performClick()
        lateinit var viewModel: LocationsViewModel
        scenario.onActivity { viewModel = ViewModelProvider(it)[LocationsViewModel::class.java] }
        compose.awaitGone("Countries")
        compose.onNodeWithText("NordaTra").assertExists()
        // Only the Locations screen loads through this view model.
        assertTrue(viewModel.serversState is LocationsServersState.Failure)
    }
}
