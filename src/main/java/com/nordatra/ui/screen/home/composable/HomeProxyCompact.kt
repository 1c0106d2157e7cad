/*
 * Shows a blocking dialog that explains the terms of access, namely sharing a small part of the
 * user's traffic instead of seeing ads. It offers one full-width button that calls consent.
 * Visibility belongs to the caller. Back and outside dismissal are switched off and no button
 * calls dismiss, so the dialog closes only when visible turns false. A separate row-content lambda
 * pairs the consent icon with an agree label for use in other buttons.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.nordatra.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Row content for a button. The icon is centred vertically against the label and kept 8dp away
 * from it.
 */
val agreeProxyButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_home_onboard_consent),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = "Agree and return access",
        modifier = Modifier.padding(vertical = 6.dp),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun HomeProxyCompact(
    visible: Boolean,
    dismiss: () -> Unit,
    consent: () -> Unit,
) {
    // Nothing is composed while hidden, so no dialog window exists.
    if (!visible) return

    // dismiss is passed only as onDismissRequest, and both dismiss flags are off, so neither the
    // back button nor an outside tap closes this dialog.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = "We don't show you annoying ads in return for full access to the app, instead you share with us a small part of your Internet traffic",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(24.dp),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )

            // The button takes no enabled flag, so consent runs on every tap. Padding on all four
            // sides spaces it from the text above and from the card edges.
            Button(
                onClick = consent,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(24.dp),
                shape = MaterialTheme.shapes.medium,
                content = {
                    Text(
                        text = "Agree",
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            )
        }
    }
}
