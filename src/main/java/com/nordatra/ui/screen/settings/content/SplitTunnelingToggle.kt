/*
 * Switch callback that stores the new split tunneling value in the shared state, then resets the
 * view model's change message state.
 */
package com.nordatra.ui.screen.settings.content

import androidx.compose.runtime.MutableState
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel

class SplitTunnelingToggle(
    private val viewModel: SettingsViewModel,
    private val splitTunneling: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        splitTunneling.value = value
        viewModel.resetChangeMessageState()
    }
}
