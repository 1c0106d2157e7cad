package com.nordatra.ui.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.theme.themeMode

/**
 * Paints the system bars in the surface color; dark icons follow the system
 * theme in [ThemeMode.System] mode and are otherwise used unless the mode is dark.
 */
internal class RootCompactSystemBarsEffect(
    private val systemUiController: SystemUiController,
    private val surfaceColor: Color,
    private val darkTheme: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * DisposableEffect runs this on entry and on each key change; the empty onDispose leaves the
     * bars unchanged when the effect leaves.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        systemUiController.setSystemBarsColor(
            color = surfaceColor,
            darkIcons = if (themeMode.value == ThemeMode.System) {
                !darkTheme
            } else {
                // For example, Light with darkTheme true still yields dark icons.
                themeMode.value != ThemeMode.Dark
            },
        )
        return disposableEffectScope.onDispose {}
    }
}
