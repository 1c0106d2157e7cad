package com.nordatra.lists

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.nordatra.data.entity.DnsServerEntity
import com.nordatra.data.entity.IpAddressEntity
import com.nordatra.awaitGone
import com.nordatra.homeTopBar
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner
import com.nordatra.lib.room.database.Database
import com.nordatra.stubs.wireguard.ShadowGoBackend
import com.nordatra.ui.component.TouchScreenComponent
import com.wireguard.config.Config
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/**
 * The DNS servers, IP addresses and Android applications screens as the running app reaches them
 * from Settings, over the app's Room database and Robolectric's package manager.
 */
@RunWith(HostRunner::class)
class ListsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<TouchScreenComponent>()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A second connection to the app's database file, to see and change what is stored. */
    private val database = Room.databaseBuilder(app, Database::class.java, "nordatra-db").build()

    @After
    fun closeDatabase() = database.close()

    @Test
    fun dnsServersAreListedCreatedAndRemoved() {
        runBlocking { database.dnsServers().insert(DnsServerEntity("1.1.1.1")) }
        openSettings()
        openRow("DNS-servers")
        await("1.1.1.1")
        compose.onNode(addButton).performClick()
        compose.onNode(hasSetTextAction() and hasText("IP address")).performTextInput("9.9.9.9")
        compose.onNodeWithText("Create server").performClick()
        await("9.9.9.9")
        assertEquals(listOf("1.1.1.1", "9.9.9.9"), storedDnsServers())
        compose.onAllNodesWithText("Remove")[0].performClick()
        host.awaitUntil { storedDnsServers() == listOf("9.9.9.9") }
        await("9.9.9.9")
        compose.awaitGone("1.1.1.1")
    }

    @Test
    fun allowedIpAddressesBecomeTheTunnelsAllowedIps() {
        runBlocking { database.ipAddresses().insert(IpAddressEntity("192.168.0.0/16")) }
        openSettings()
        turnOn("Split tunneling")
        openRow("IP addresses and domains")
        await("192.168.0.0/16")
        compose.onNodeWithText("Delete").performClick()
        await("No IP addresses excludes")
        compose.onNode(addButton).performClick()
        compose.onNode(hasSetTextAction() and hasText("IP address")).performTextInput("10.0.0.0/8")
        compose.onNodeWithText("Allow IP").performClick()
        await("10.0.0.0/8")
        assertEquals(listOf("10.0.0.0/8"), connect().peers.single().allowedIps.map { it.toString() })
    }

    /** The switch follows the stored list: on, off and on again in one visit. */
    @Test
    fun applicationSwitchStoresAndRemovesThePackageAndConnectExcludesIt() {
        installNotes()
        openSettings()
        turnOn("Split tunneling")
        openRow("Android applications")
        val switch = openNotesRow()
        compose.onNode(hasText("Exclude from VPN") and hasParent(hasAnyDescendant(hasText(NOTES)))).assertExists()
        switch.performClick()
        host.awaitUntil { storedPackages() == listOf(NOTES) }
        switch.performClick()
        host.awaitUntil { storedPackages().isEmpty() }
        switch.performClick()
        host.awaitUntil { storedPackages() == listOf(NOTES) }
        assertEquals(setOf(NOTES, "com.nordatra"), connect().`interface`.excludedApplications)
    }

    @Test
    fun backFromEachScreenReturnsToSettings() {
        openSettings()
        openRow("DNS-servers")
        await("DNS Servers")
        compose.onNode(hasContentDescription("Go back")).performClick()
        await("DNS-servers")
        turnOn("Split tunneling")
        openRow("IP addresses and domains")
        await("Allow IP for VPN")
        compose.onNode(hasContentDescription("Go back")).performClick()
        await("DNS-servers")
        openRow("Android applications")
        await("Apps manager")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        await("DNS-servers")
    }

    /**
     * A blank field sends nothing and Cancel closes; the address created after it shows that
     * nothing went before it (stores run in order).
     */
    @Test
    fun blankAddressCreatesNothingAndCancelCloses() {
        openSettings()
        openRow("DNS-servers")
        await("No DNS servers added")
        compose.onNode(addButton).performClick()
        compose.onNodeWithText("Create server").performClick()
        compose.onNodeWithText("Cancel").performClick()
        compose.awaitGone("Create server")
        compose.onNode(addButton).performClick()
        compose.onNode(hasSetTextAction() and hasText("IP address")).performTextInput("9.9.9.9")
        compose.onNodeWithText("Create server").performClick()
        await("9.9.9.9")
        assertEquals(listOf("9.9.9.9"), storedDnsServers())
        compose.onNode(hasContentDescription("Go back")).performClick()
        turnOn("Split tunneling")
        openRow("IP addresses and domains")
        await("No IP addresses excludes")
        compose.onNode(addButton).performClick()
        compose.onNode(hasSetTextAction() and hasText("IP address")).performTextInput("  ")
        compose.onNodeWithText("Allow IP").performClick()
        compose.onNodeWithText("Cancel").performClick()
        compose.awaitGone("Allow IP")
        compose.onNode(addButton).performClick()
        compose.onNode(hasSetTextAction() and hasText("IP address")).performTextInput("10.0.0.0/8")
        compose.onNodeWithText("Allow IP").performClick()
        await("10.0.0.0/8")
        assertEquals(listOf("10.0.0.0/8"), runBlocking { database.ipAddresses().all() }.map { it.ipAddress })
    }

    /** A delete that finds nothing stored (gone behind the screen) reloads instead of spinning. */
    @Test
    fun failedDeleteReloadsTheList() {
        runBlocking {
            database.dnsServers().insert(DnsServerEntity("1.1.1.1"))
            database.ipAddresses().insert(IpAddressEntity("192.168.0.0/16"))
        }
        openSettings()
        openRow("DNS-servers")
        await("1.1.1.1")
        runBlocking { database.dnsServers().delete(DnsServerEntity("1.1.1.1")) }
        compose.onNodeWithText("Remove").performClick()
        await("No DNS servers added")
        compose.onNode(hasContentDescription("Go back")).performClick()
        turnOn("Split tunneling")
        openRow("IP addresses and domains")
        await("192.168.0.0/16")
        runBlocking { database.ipAddresses().delete(IpAddressEntity("192.168.0.0/16")) }
        compose.onNodeWithText("Delete").performClick()
        await("No IP addresses excludes")
    }

    @Test
    fun includeModeLabelsTheRowsAndConnectIncludesOnlyTheChosenApps() {
        installNotes()
        openSettings()
        turnOn("Split tunneling")
        compose.onNode(isToggleable() and hasAnySibling(hasText("Exclude Android services from connection")))
            .performScrollTo()
            .performClick()
        openRow("Android applications")
        val switch = openNotesRow()
        compose.onNode(hasText("Include to VPN") and hasParent(hasAnyDescendant(hasText(NOTES)))).assertExists()
        switch.performClick()
        host.awaitUntil { storedPackages() == listOf(NOTES) }
        val config = connect()
        assertEquals(setOf(NOTES), config.`interface`.includedApplications)
        assertEquals(emptySet<String>(), config.`interface`.excludedApplications)
    }

    private val addButton = hasClickAction() and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

    private fun storedDnsServers() = runBlocking { database.dnsServers().all() }.map { it.ipAddress }

    private fun storedPackages() = runBlocking { database.androidPackages().all() }.map { it.packageName }

    private fun installNotes() = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply {
            packageName = NOTES
            applicationInfo = ApplicationInfo().apply {
                packageName = NOTES
                nonLocalizedLabel = "Notes"
            }
        }
    )

    /** Scrolls the applications list to the installed app; returns its switch. */
    private fun openNotesRow() = compose.run {
        waitUntil(TIMEOUT) { onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        onNode(hasScrollToNodeAction()).performScrollToNode(hasText(NOTES))
        await("Notes")
        onNode(isToggleable() and hasParent(hasAnyDescendant(hasText(NOTES))))
    }

    /** Home's top bar Settings icon (the one after the title). */
    private fun openSettings() {
        compose.homeTopBar().onLast().performClick()
        await("DNS-servers")
    }

    private fun turnOn(title: String) =
        compose.onNode(isToggleable() and hasAnySibling(hasText(title))).performClick()

    private fun openRow(title: String) = compose.onNodeWithText(title).performScrollTo().performClick()

    /**
     * Connects to the free server de-fra-1 as Home does once a server is chosen (Home's own Connect
     * picks a random server, VIP ones included); returns the config the tunnel came up with.
     */
    private fun connect(): Config {
        val preferences = app.getSharedPreferences("nordatra", Context.MODE_PRIVATE)
        host.awaitUntil { preferences.getBoolean("is_registered", false) }
        preferences.edit().putString("host", "de-fra-1.vpn.example").apply()
        // The user has given the VPN consent before.
        ShadowVpnService.setPrepareResult(null)
        compose.runOnUiThread { TouchScreenComponent.connectVPN(compose.activity) }
        host.awaitUntil { ShadowGoBackend.configs.isNotEmpty() }
        return ShadowGoBackend.configs.values.single()
    }

    /** Waits for the text on screen, outside a text field. */
    private fun await(text: String) = compose.waitUntil(TIMEOUT) {
        compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
    }

    private companion object {
        const val NOTES = "org.example.notes"

        /** Like host.awaitUntil, generous: builds share the machine. */
        const val TIMEOUT = 30_000L
    }
}
