/*
 * Four states with no payload: undefined, processing, success or failure, each a singleton
 * compared by identity.
 */
package com.nordatra.ui.screen.settings.state

sealed class SettingsChangeMessageState {
    object Undefined : SettingsChangeMessageState()
    object Processing : SettingsChangeMessageState()
    object Success : SettingsChangeMessageState()
    object Failure : SettingsChangeMessageState()
}
