/*
 * Renders the compact DNS content and sends system back presses to the same goBack callback the
 * content receives.
 */
package com.nordatra.ui.screen.dns

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.dns.content.DnsContentCompact
import com.nordatra.ui.screen.dns.viewmodel.DnsViewModel

@Composable
fun DnsScreen(
    viewModel: DnsViewModel,
    goBack: () -> Unit
) {
    DnsContentCompact (viewModel, goBack)
    BackHandler {
        goBack()
    }
}
