/*
 * Fills the IP screen at expanded width by passing the same view model and back callback straight
 * to the compact content.
 */
package com.nordatra.ui.screen.ip.content.expanded

import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.ip.content.compact.IpContentCompact
import com.nordatra.ui.screen.ip.viewmodel.IpViewModel

@Composable
fun IpContentExpanded(
    viewModel: IpViewModel,
    goBack: () -> Unit
) = IpContentCompact(viewModel, goBack)
