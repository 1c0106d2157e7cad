/*
 * Returns a click handler that sets the theme-selection state to true.
 */
package com.nordatra.ui.screen.settings.content

import androidx.compose.runtime.MutableState

fun ThemeSelectionAction(themeSelectionState: MutableState<Boolean>) = {
    themeSelectionState.value = true
}
