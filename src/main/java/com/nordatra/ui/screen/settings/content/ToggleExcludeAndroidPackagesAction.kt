/*
 * Button callback that flips the shared exclude-apps flag, true to false and back, then resets the
 * view model's change message state.
 */
package com.nordatra.ui.screen.settings.content

import androidx.compose.runtime.MutableState
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel

class ToggleExcludeAndroidPackagesAction(
    private val viewModel: SettingsViewModel,
    private val excludeAndroidPackages: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        excludeAndroidPackages.value = !excludeAndroidPackages.value
        viewModel.resetChangeMessageState()
    }
}
