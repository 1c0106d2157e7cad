/*
 * Renders the compact IP content and sends both its own back action and the system back press to
 * goBack.
 */
package com.nordatra.ui.screen.ip

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.ip.content.compact.IpContentCompact
import com.nordatra.ui.screen.ip.viewmodel.IpViewModel

@Composable
fun IpScreen(
    viewModel: IpViewModel,
    goBack: () -> Unit,
) {
    IpContentCompact(viewModel, goBack)
    // While composed, this intercepts the system back press so goBack runs instead of the default
    // back handling.
    BackHandler(onBack = goBack)
}
