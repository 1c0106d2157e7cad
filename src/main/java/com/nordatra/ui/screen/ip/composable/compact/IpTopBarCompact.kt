/*
 * Shows a centered Material 3 top app bar for allowing an IP for the VPN, with a title kept to one
 * line and cut off with an ellipsis when too long, and a back arrow that calls goBack when tapped.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * The opt-in is required because CenterAlignedTopAppBar carries Material 3's experimental API
 * marker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IpTopBarCompact(goBack: () -> Unit) {
    CenterAlignedTopAppBar(title = {
        Text(
            text = "Allow IP for VPN",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }, navigationIcon = {
        IconButton(onClick = goBack) {
            // The auto-mirrored arrow flips in right-to-left layouts, so it still points toward
            // the start edge.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Go back"
            )
        }
    })
}
