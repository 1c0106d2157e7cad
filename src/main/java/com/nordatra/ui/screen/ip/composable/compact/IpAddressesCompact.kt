/*
 * Renders IP addresses as stacked cards inside the caller's Column, each card showing one address
 * and a Delete button that hands that address back through the delete callback. The top-level
 * function picks one of three states: a loaded list of cards, a loaded but empty list that shows a
 * faded message, or loading, which shows a spinner. Because it is a ColumnScope extension, the
 * cards go straight into the parent Column, and it adds no scrolling of its own. Three previews
 * render each state inside the app theme.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nordatra.domain.model.ip.IpAddress
import com.nordatra.ui.theme.NordaTraVPNTheme

// A null list means the addresses are still loading and shows a progress indicator.
@Composable
fun ColumnScope.IpAddressesCompact(
    ipAddresses: List<IpAddress>? = null,
    delete: (IpAddress) -> Unit
) {
    if (ipAddresses != null) {

        // Each address emits one card directly into the parent Column, in list order, so three
        // addresses give three stacked cards.
        for(ipAddress in ipAddresses){
            IpAddressCompact(ipAddress, delete)
        }

        // The check comes after the loop, so for an empty list the loop emits nothing and only
        // this message appears.
        if (ipAddresses.isEmpty()) {
            // The fixed 400.dp box gives the message the same footprint as the loading spinner
            // below, so moving from loading to empty keeps the layout height steady. The child's
            // align(Center) overrides the box's TopStart content alignment.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "No IP addresses excludes",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(32.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onBackground.copy(0.5f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

    } else {
        // A null list lands here, and the same 400.dp height as the empty-state box keeps the area
        // from jumping when data arrives.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
            )
        }
    }
}

@Composable
private fun IpAddressCompact(ipAddress: IpAddress, delete: (IpAddress) -> Unit) {
    // The padding is applied outside the card's shape, so the 6.dp top and bottom padding on
    // neighbouring cards leaves 12.dp between them.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With maxLines = 1, an address wider than the card stays on one line instead of
            // wrapping.
            Text(
                text = ipAddress.ipAddress,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(12.dp))
            // The click lambda captures this card's own ipAddress, so delete receives exactly that
            // item. The card disappears only when the caller passes in a new list without it.
            Button(
                onClick = { delete(ipAddress) },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onTertiary,
                )
            ) {
                Text(
                    text = "Delete",
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * Preview of the loaded state, with three cards.
 */
@Preview
@Composable
private fun PreviewIpAddressesCompact() {
    NordaTraVPNTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(800.dp)
                .padding(24.dp)
        ) {
            IpAddressesCompact(
                ipAddresses = listOf(
                    IpAddress("192.168.1.1"),
                    IpAddress("192.168.1.2"),
                    IpAddress("192.168.1.3")
                ),
                delete = {}
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIpAddressesCompactEmpty() {
    NordaTraVPNTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(800.dp)
                .padding(24.dp)
        ) {
            // An empty, non-null list takes the message branch rather than the spinner.
            IpAddressesCompact(
                ipAddresses = listOf(),
                delete = {}
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIpAddressesCompactPlaceholder() {
    NordaTraVPNTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(800.dp)
                .padding(24.dp)
        ) {
            // A null list takes the loading branch and shows only the spinner.
            IpAddressesCompact(
                ipAddresses = null,
                delete = {}
            )
        }
    }
}
