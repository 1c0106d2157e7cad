package com.nordatra

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.nordatra.stubs.backend.Backend
import com.nordatra.ui.component.TouchScreenComponent
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner

@RunWith(HostRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<TouchScreenComponent>()

    @Test
    fun launcherShowsHomeWithOnboarding() {
        compose.onNodeWithText("NordaTra").assertExists()
        compose.onNodeWithText("Agree and start").assertExists()
    }
}
