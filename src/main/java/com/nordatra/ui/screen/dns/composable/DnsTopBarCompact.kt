/*
 * Draws a top app bar with the title "DNS Servers" centered and a back arrow on the left. Tapping
 * the arrow calls the goBack lambda, so the caller decides what going back does.
 */
package com.nordatra.ui.screen.dns.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DnsTopBarCompact(
    goBack: () -> Unit
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = "DNS Servers",
                style = MaterialTheme.typography.titleLarge
            )
        },
        navigationIcon = {
            IconButton(
                onClick = goBack,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = "Go back"
                    )
                }
            )
        }
    )
}
