/*
 * Returns a handler that writes each toggled Boolean into the vibrate state.
 */
package com.nordatra.ui.screen.settings.content

import androidx.compose.runtime.MutableState

fun VibrationToggleAction(vibrateState: MutableState<Boolean>) = { value: Boolean ->
    vibrateState.value = value
}
