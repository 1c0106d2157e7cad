/*
 * Holds one composable lambda, stored once on an object, that draws the edit icon labelled "Allow
 * IP for VPN" for reuse by callers.
 */
package com.nordatra.ui.screen.ip.content.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletons {
    internal val allowIpIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Create,
            contentDescription = "Allow IP for VPN"
        )
    }
}
