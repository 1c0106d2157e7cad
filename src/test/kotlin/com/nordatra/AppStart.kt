/*
 * Helpers shared by the UI tests. AppRule puts the stored preferences into a known state and
 * launches TouchScreenComponent, and the ComposeTestRule extensions find texts and wait for them.
 * AppRule uses the HostRule and compose rule it is given, so tests order it after both.
 */
package com.nordatra

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.nordatra.host.HostRule
import com.nordatra.ui.component.TouchScreenComponent
import com.nordatra.ui.service.MainService
import org.junit.rules.ExternalResource

/**
 * The default chosen host. StartTest and HomeScreenTest expect Home to show Frankfurt for it.
 */
const val FRANKFURT = "de-fra-1.vpn.example"

/**
 * Starts the launcher activity as on a later start of the app, and closes it after the test as
 * createAndroidComposeRule does with the activity it starts (an activity left open keeps Compose
 * from idling in the next test).
 */
class AppRule(private val host: HostRule, private val compose: ComposeTestRule) : ExternalResource() {
    lateinit var scenario: ActivityScenario<TouchScreenComponent>

    /**
     * MainService has registered the client, the user has agreed to the policy (agreed) and to
     * traffic sharing (sharing), and server is the chosen host (none when null).
     */
    fun start(agreed: Boolean = true, sharing: Boolean = true, server: String? = FRANKFURT): ActivityScenario<TouchScreenComponent> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("nordatra", Context.MODE_PRIVATE)
        // Registration goes through the real service rather than written preferences, so the uuid,
        // login and password are the ones the backend issued.
        MainService.run(app, MainService.Action.ActivityCreated)
        host.awaitUntil { prefs.getBoolean("is_registered", false) }
        // is_policy is stored inverted: true means the policy screen still has to show, so
        // agreed=false stores true. A null server removes host, because putString with null
        // removes the key.
        prefs.edit().putBoolean("is_policy", !agreed).putBoolean("is_proxy", sharing).putString("host", server).apply()
        scenario = ActivityScenario.launch(TouchScreenComponent::class.java)
        return scenario
    }

    /**
     * start, then closes the in-app message that the backend sends at every start and waits for
     * Home's server.
     */
    fun launchHome(agreed: Boolean = true, sharing: Boolean = true, server: String? = FRANKFURT) =
        start(agreed, sharing, server).also {
            compose.await("Welcome")
            compose.onNodeWithText("Close").performClick()
            compose.awaitGone("Welcome")
            // Each wait polls for up to 30 s; Disconnected on the panel marks Home as ready.
            compose.await("Disconnected")
        }

    override fun after() {
        // Only closes when start ran, so tests that never launch have nothing to close.
        if (::scenario.isInitialized) scenario.close()
    }
}

/** Home's top bar buttons, which have no description: Menu comes first, then Settings. */
fun ComposeTestRule.homeTopBar() = onAllNodes(hasClickAction() and hasAnySibling(hasText("NordaTra")))

/**
 * Counts the matching nodes instead of asserting, so a wait can poll it for presence as well as
 * absence.
 */
fun ComposeTestRule.shown(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

/**
 * 30_000 ms is 30 s before waitUntil fails with a timeout.
 */
fun ComposeTestRule.await(text: String) = waitUntil(30_000) { shown(text) }

fun ComposeTestRule.awaitGone(text: String) = waitUntil(30_000) { !shown(text) }
