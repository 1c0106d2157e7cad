/*
 * Shows a modal notice that VPN-related setting changes apply only on the next connection, with a
 * single OK button. The caller owns visibility: the dialog is composed only while visible is true.
 * A back press or outside tap calls dismiss, and the button calls confirm. Neither callback hides
 * the dialog by itself, so the caller must set visible to false for it to close.
 */
package com.nordatra.ui.screen.settings.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun SettingsChangeMessageCompact(visible: Boolean, dismiss: () -> Unit, confirm: () -> Unit) {
    // When visible is false nothing is emitted, so no dialog window exists and neither callback
    // can fire.
    if (visible) {
        Dialog(onDismissRequest = dismiss) {
            // The container and content colors come from the theme's background and onBackground
            // pair, so text contrast follows the active color scheme.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = MaterialTheme.shapes.medium,
                colors =
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.background,
                        contentColor = MaterialTheme.colorScheme.onBackground
                    )
            ) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "You are changing settings related to VPN connection. Changed settings will take effect only the next time you connect to the VPN.",
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // A fixed 12 dp gap separates the message from the button, matching the
                    // column's own padding.
                    Spacer(modifier = Modifier.height(12.dp))
                    Button(
                        onClick = confirm,
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    ) {
                        // With softWrap off and maxLines at 1, the label stays on a single
                        // centered line, and any overflowing text is clipped instead of wrapping.
                        Text(
                            text = "OK",
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                            style = MaterialTheme.typography.bodySmall,
                            textAlign = TextAlign.Center,
                            softWrap = false,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
