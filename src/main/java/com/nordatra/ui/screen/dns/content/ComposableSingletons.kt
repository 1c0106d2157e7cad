/*
 * Holds one composable lambda that draws the Create icon, labeled "New DNS server" for
 * accessibility, and can be passed into any composable slot.
 */
package com.nordatra.ui.screen.dns.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val newDnsServerIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Create,
        contentDescription = "New DNS server"
    )
}
