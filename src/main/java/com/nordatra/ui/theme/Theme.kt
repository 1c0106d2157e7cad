/*
 * Holds the app-wide theme choice as a StateFlow and wraps MaterialTheme around each screen. The
 * colour scheme is picked from that choice and from the system's dark setting. Collecting
 * themeMode inside the composable recomposes every themed screen whenever the choice changes.
 */
package com.nordatra.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.nordatra.ui.enums.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The theme chosen in Settings. The application sets it from the saved "theme" preference at
 * start, and Settings emits each new choice, so every screen follows it at once.
 */
val themeMode: MutableStateFlow<ThemeMode> = MutableStateFlow(ThemeMode.System)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40,
)

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
)

/**
 * content gets the system bars' controller and whether the system is in dark mode; callers use
 * the latter only when themeMode is System.
 */
@Composable
fun NordaTraVPNTheme(content: @Composable (SystemUiController, Boolean) -> Unit) {
    val systemUiController = rememberSystemUiController()
    val darkTheme = isSystemInDarkTheme()
    val mode by themeMode.collectAsState()
    // Example: in System mode with the system dark, the dark scheme is used. In Light mode with
    // the system dark, the light scheme is used, yet content still receives darkTheme as true.
    val dark = if (mode == ThemeMode.System) darkTheme else mode == ThemeMode.Dark
    MaterialTheme(
        colorScheme = if (dark) DarkColorScheme else LightColorScheme,
        typography = Typography,
    ) {
        content(systemUiController, darkTheme)
    }
}

@Composable
fun NordaTraVPNTheme(content: @Composable () -> Unit) {
    // For screens that need neither the controller nor the flag; they still recompose when the
    // theme changes.
    NordaTraVPNTheme { _, _ -> content() }
}
