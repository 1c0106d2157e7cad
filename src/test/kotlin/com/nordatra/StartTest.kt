/*
 * Checks a first launch. Here the compose rule starts the launcher activity itself, without
 * AppRule, so no preference is preset and onboarding, the in-app message and Home's chosen server
 * all have to appear.
 */
package com.nordatra

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.nordatra.stubs.backend.Backend
import com.nordatra.ui.component.TouchScreenComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner

@RunWith(HostRunner::class)
class StartTest {
    /**
     * The host rule is ordered first, so it is in place before the compose rule launches the
     * activity.
     */
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<TouchScreenComponent>()

    /** A fresh install shows Home's server, panel and in-app message under the onboarding. */
    @Test
    fun launcherShowsHomeWithOnboarding() {
        val prefs = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("nordatra", Context.MODE_PRIVATE)
        compose.onNodeWithText("NordaTra").assertExists()
        compose.await("Agree and start")
        compose.await("Welcome")
        compose.await("Disconnected")
        // No host was preset, so the awaited city belongs to whichever server the app stored;
        // first fails if that host is not among Backend.servers.
        compose.await(Backend.servers.first { it.host == prefs.getString("host", null) }.city)
    }
}
