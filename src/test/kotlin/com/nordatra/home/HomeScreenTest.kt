/*
 * Runs Home through the launcher activity with the real MainService on Robolectric, covering the
 * connection panel, locations, invitations, reviews, dialogs and onboarding. Rules are ordered
 * host, compose, AppRule. createEmptyComposeRule starts no activity, so AppRule launches it after
 * setting the preferences. Results are read from ConnectionStateProcessor's state,
 * ShadowGoBackend's tunnel states, Backend's records, started activities and the preferences.
 */
package com.nordatra.home

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.nordatra.FRANKFURT
import com.nordatra.await
import com.nordatra.awaitGone
import com.nordatra.homeTopBar
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner
import com.nordatra.AppRule
import com.nordatra.shown
import com.nordatra.stubs.backend.Backend
import com.nordatra.stubs.backend.InviteRecord
import com.nordatra.stubs.backend.ReviewRecord
import com.nordatra.stubs.wireguard.ShadowGoBackend
import com.nordatra.ui.service.MainService
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import com.wireguard.android.backend.Tunnel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import java.util.UUID

/** Home as the launcher activity shows it, with the real view model, service and stand-ins. */
@RunWith(HostRunner::class)
class HomeScreenTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @get:Rule(order = 2)
    val app = AppRule(host, compose)

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("nordatra", Context.MODE_PRIVATE)
    /**
     * A getter, so each read sees the current state rather than one captured at construction.
     */
    private val state get() = ConnectionStateProcessor.connectionState.value

    /** A location row or cluster of Home's list, found by the texts it shows. */
    private fun row(vararg texts: String): SemanticsNodeInteraction =
        compose.onNode(texts.map { hasText(it) }.reduce { a, b -> a and b } and hasClickAction())

    /** What the app started since the last call. */
    private fun started(): List<Intent> = generateSequence { shadowOf(context).nextStartedActivity }.toList()

    /**
     * Walks the latest dialog's views depth first and collects every TextView's text in order;
     * other leaf views add nothing.
     */
    private fun dialogTexts(view: View = ShadowDialog.getLatestDialog().window!!.decorView): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { dialogTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Back is sent through the dialog's own dispatcher on the UI thread, as a back press while the
     * dialog is shown would be.
     */
    private fun pressBackOnDialog() =
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }

    /** Connects from the panel, the user having allowed the VPN before. */
    private fun connect() {
        // With a null prepare result, VpnService.prepare reports consent as already given, so no
        // consent activity starts.
        ShadowVpnService.setPrepareResult(null)
        compose.onNodeWithText("Connect").performClick()
        // The state the service publishes is awaited first, then the panel's button, so both the
        // service and the UI have caught up.
        host.awaitUntil { state is ConnectionState.Connected }
        compose.await("Disconnect")
    }

    /** The backend asks for a review once a connection was reported; the next poll brings it. */
    private fun connectUntilAReviewIsRequested() {
        connect()
        // Events is sent only after Backend has the connection, so its poll finds the review
        // request.
        host.awaitUntil { Backend.connections.isNotEmpty() }
        MainService.run(context, MainService.Action.Events)
        host.awaitUntil { prefs.getBoolean("is_review_requested", false) }
    }

    /**
     * Up when any tunnel that ShadowGoBackend tracks is in state UP.
     */
    private fun tunnelUp() = Tunnel.State.UP in ShadowGoBackend.states.values

    /** A second client that the backend knows, whose uuid the user is given. */
    private fun registerFriend(): String {
        val uuid = UUID.randomUUID().toString()
        // Registered directly over HTTP, so Backend knows this uuid, yet it is not the user's own.
        val request = Request.Builder().url("https://api.service.example/api/v1/register")
            .post("""{"uuid":"$uuid"}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
        return uuid
    }

    @Test
    fun panelConnectsAndDisconnectsThroughTheService() {
        app.launchHome()
        compose.await("Disconnected")
        connect()
        compose.onNodeWithText("Connected").assertExists()
        // The connected server is the preset host, and the tunnel has to be up as well as the
        // panel.
        assertEquals(FRANKFURT, (state as ConnectionState.Connected).data.host)
        assertTrue(tunnelUp())
        compose.onNodeWithText("Disconnect").performClick()
        compose.await("Connect")
        // Disconnecting from the panel must take the tunnel down, not only switch the button.
        host.awaitUntil { !tunnelUp() }
        compose.onNodeWithText("Disconnected").assertExists()
    }

    @Test
    fun failureOffersReconnectAndReconnectingCanBeCancelled() {
        app.launchHome()
        // Two bring-ups fail; the panel has to reach Connection failed, and Reconnect then has to
        // connect.
        ShadowGoBackend.failingUps = 2
        ShadowVpnService.setPrepareResult(null)
        compose.onNodeWithText("Connect").performClick()
        compose.await("Connection failed")
        compose.onNodeWithText("Reconnect").performClick()
        host.awaitUntil { state is ConnectionState.Connected }

        // The reconnecting state is emitted directly to check that Cancel from it disconnects and
        // takes the tunnel down.
        ConnectionStateProcessor.emit(ConnectionState.Reconnecting((state as ConnectionState.Connected).data, 0))
        compose.await("Reconnecting...")
        compose.onNodeWithText("Cancel").performClick()
        compose.await("Disconnected")
        host.awaitUntil { !tunnelUp() }
    }

    @Test
    fun refusedVpnConsentLeavesThePanelDisconnected() {
        val scenario = app.launchHome()
        compose.onNodeWithText("Connect").performClick()
        // No prepare result is set, so Connect starts a consent activity for result; answering it
        // with RESULT_CANCELED is the user refusing.
        scenario.onActivity {
            val consent = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        }
        host.awaitUntil { state is ConnectionState.Disconnected }
        compose.await("Connect")
        compose.onNodeWithText("Disconnected").assertExists()
    }

    @Test
    fun locationListConnectsAndTheConnectedRowDisconnects() {
        app.launchHome()
        compose.await("Frankfurt")
        compose.onNodeWithText("Frankfurt").performClick()
        // Frankfurt's card opens the list, where each country row shows its location count.
        row("Germany", "3 Locations").assertExists()
        ShadowVpnService.setPrepareResult(null)
        // The country row expands first; the server row is then found by its Netherlands#0 text.
        row("Netherlands", "1 Locations").performScrollTo().performClick()
        row("Netherlands#0").performScrollTo().performClick()
        host.awaitUntil { state is ConnectionState.Connected }
        // Picking a server stores it as host and connects to it.
        assertEquals("nl-ams-1.vpn.example", prefs.getString("host", null))
        compose.await("Amsterdam")

        compose.onNodeWithText("Amsterdam").performClick()
        row("Netherlands", "1 Locations").performScrollTo().performClick()
        // Tapping the row of the server already connected disconnects instead of connecting again.
        row("Netherlands#0").performScrollTo().performClick()
        host.awaitUntil { state is ConnectionState.Disconnected && !tunnelUp() }
    }

    @Test
    fun lockedVipServerOpensTheInvitationInsteadOfConnecting() {
        app.launchHome()
        compose.await("Frankfurt")
        compose.onNodeWithText("Frankfurt").performClick()
        row("Germany", "3 Locations").performScrollTo().performClick()
        // Germany#1 is expected to be locked: tapping it opens the invitation, leaves the state
        // Disconnected and keeps the stored host.
        row("Germany#1").performScrollTo().performClick()
        compose.await("Enter UUID")
        assertTrue(state is ConnectionState.Disconnected)
        assertEquals(FRANKFURT, prefs.getString("host", null))
    }

    @Test
    fun withoutAStoredHostARandomServerIsPickedAndStored() {
        app.launchHome(server = null)
        // host was removed, so Home must pick one of Backend's servers, store it and show its
        // city; single fails unless exactly one server matches.
        val server = Backend.servers.single { it.host == prefs.getString("host", null) }
        compose.await(server.city)
    }

    @Test
    fun topBarOpensLocationsAndSettings() {
        val scenario = app.launchHome()
        compose.homeTopBar()[0].performClick()
        compose.await("Countries")
        // Back from the location list must return to Home before Settings is tried, whose screen
        // shows the Appearance and convenience section.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.awaitGone("Countries")
        compose.homeTopBar()[1].performClick()
        compose.await("Appearance and convenience")
    }

    @Test
    fun invitationChecksTheCodeSendsItAndSharesOwnUuid() {
        app.launchHome()
        val own = prefs.getString("uuid", null)!!
        val friend = registerFriend()
        // On Robolectric's small screen the location card lies over the invite row: its buttons
        // are pressed through their click action.
        compose.onNodeWithText("Invite a friend").performSemanticsAction(SemanticsActions.OnClick)
        val field = compose.onNode(hasSetTextAction())
        // Neither the user's own uuid nor the friend's uuid in upper case may enable the button.
        for (wrong in listOf(own, friend.uppercase())) {
            field.performTextClearance()
            field.performTextInput(wrong)
            compose.onNodeWithText("Enter UUID").assertIsNotEnabled()
        }
        compose.onNodeWithText("Share UUID").performClick()
        // started drains what was launched, so single is this chooser alone, and its wrapped
        // intent's text must hold the user's own uuid.
        val chooser = started().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(own))

        field.performTextClearance()
        field.performTextInput(friend)
        compose.onNodeWithText("Enter UUID").performClick()
        host.awaitUntil { Backend.invites.isNotEmpty() }
        // Backend records the invite as own and friend, in that order, and the dialog then closes.
        assertEquals(InviteRecord(own, friend), Backend.invites.single())
        compose.awaitGone("Enter UUID")

        compose.onNodeWithText("Share").performSemanticsAction(SemanticsActions.OnClick)
        // The earlier chooser was already drained, so single sees only the one Share starts.
        assertEquals(Intent.ACTION_CHOOSER, started().single().action)
    }

    @Test
    fun lowRatingAfterARequestedReviewIsSentToTheBackend() {
        app.launchHome()
        // A requested review shows its prompt when the user disconnects.
        connectUntilAReviewIsRequested()
        compose.onNodeWithText("Disconnect").performClick()
        compose.await("Help us get better")
        // With two stars and a comment, the review goes to Backend with both and no store page
        // opens.
        compose.onNodeWithContentDescription("2 star").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Slow at night")
        compose.onNodeWithText("Submit").performClick()
        host.awaitUntil { Backend.reviews.isNotEmpty() }
        assertEquals(ReviewRecord(prefs.getString("uuid", null)!!, "Slow at night", 2), Backend.reviews.single())
        compose.awaitGone("Help us get better")
    }

    @Test
    fun highRatingOpensTheStoreAndTheNextRequestShowsTheSharePrompt() {
        app.launchHome()
        connectUntilAReviewIsRequested()
        compose.onNodeWithText("Disconnect").performClick()
        compose.await("Help us get better")
        // Submitting the untouched rating opens the store page and sends nothing to Backend.
        compose.onNodeWithText("Submit").performClick()
        assertEquals(Uri.parse("market://details?id=com.nordatra"), started().single().data)
        compose.awaitGone("Help us get better")
        assertTrue(Backend.reviews.isEmpty())

        // The next requested review shows the share prompt instead, and its OK starts an
        // ACTION_SEND.
        connectUntilAReviewIsRequested()
        compose.onNodeWithText("Disconnect").performClick()
        compose.await("OK")
        compose.onNodeWithText("Help us get better").assertDoesNotExist()
        compose.onNodeWithText("OK").performClick()
        assertEquals(Intent.ACTION_SEND, started().single().action)
        compose.awaitGone("OK")
    }

    @Test
    fun inAppMessageShowsItsHtmlAndBackClosesIt() {
        // start rather than launchHome, so the in-app message is still open to inspect.
        app.start()
        compose.await("Welcome")
        assertTrue(dialogTexts().any { it.startsWith("Thank you for using NordaTra VPN.") })
        pressBackOnDialog()
        compose.awaitGone("Welcome")
        // Back only closes the message; no activity, such as a link, is started.
        assertTrue(started().isEmpty())
    }

    @Test
    fun updateCannotBeCancelledAndOpensTheStore() {
        // With this release on Backend, the app must show a prompt that back cannot dismiss.
        Backend.release(14)
        app.start()
        compose.await("Update available")
        pressBackOnDialog()
        // waitForIdle gives any dismissal time to happen before the prompt is checked as still
        // shown.
        compose.waitForIdle()
        assertTrue(compose.shown("Update available"))
        compose.onNodeWithText("Get update").performClick()
        assertEquals(Uri.parse("market://details?id=com.nordatra"), started().single().data)
        compose.awaitGone("Update available")
    }

    @Test
    fun onboardingAgreementIsStoredAndThePolicyLinkOpens() {
        // agreed=false stores is_policy true, so onboarding shows, and sharing=false leaves the
        // sharing consent to follow it.
        app.launchHome(agreed = false, sharing = false)
        compose.await("Agree and start")
        // The sharing consent's Agree must not show while the policy screen is up.
        compose.onNodeWithText("Agree").assertDoesNotExist()
        compose.onNodeWithText("Read privacy policy").performClick()
        assertEquals(Uri.parse("https://app.example/privacy.html"), started().single().data)
        compose.onNodeWithText("Agree and start").performClick()
        compose.awaitGone("Agree and start")
        assertFalse(prefs.getBoolean("is_policy", true))
        // Traffic-sharing consent comes next.
        compose.await("Agree")
    }

    @Test
    fun trafficSharingConsentIsStored() {
        // The policy is already agreed and sharing is not, so only the consent shows. Agree stores
        // is_proxy true, the flag ProxyService checks before starting its node.
        app.launchHome(sharing = false)
        compose.await("Agree")
        compose.onNodeWithText("Agree").performClick()
        compose.awaitGone("Agree")
        assertTrue(prefs.getBoolean("is_proxy", false))
    }
}
