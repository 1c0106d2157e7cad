/*
 * Packages system-bar colouring as a DisposableEffect body. When it starts, it paints the status
 * and navigation bars with the surface colour. Icon contrast comes from themeMode, and when that
 * is System it falls back to the inverse of darkTheme.
 */
package com.nordatra.ui.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.theme.themeMode

internal class SystemBarsEffect(
    private val controller: SystemUiController,
    private val surfaceColor: Color,
    private val darkTheme: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Dark icons follow the system theme unless a theme mode is chosen explicitly
        controller.setSystemBarsColor(
            color = surfaceColor,
            darkIcons = if (themeMode.value == ThemeMode.System) !darkTheme else themeMode.value != ThemeMode.Dark
        )
        // The dispose handler is empty, so the colours remain as set after the effect leaves.
        return scope.onDispose {}
    }
}
