/*
 * Shows a modal dialog with a bold centred title, an HTML message and one full-width button, but
 * only while visible is true. The caller owns that state: nothing here hides the dialog, so
 * dismiss, close or openGooglePlay must set visible to false. The update flag picks both the
 * button label and which callback the button fires. Cancellable decides whether back press or an
 * outside tap reach dismiss.
 */
package com.nordatra.ui.screen.home.composable

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun HomeInAppPushCompact(
    visible: Boolean,
    title: String,
    html: String,
    update: Boolean,
    dismiss: () -> Unit,
    cancellable: Boolean,
    openGooglePlay: () -> Unit,
    close: () -> Unit
) {
    // When visible is false nothing is composed, so the dialog disappears on the first
    // recomposition after the caller changes the flag.
    if (visible) {
        Dialog(
            onDismissRequest = dismiss,
            properties = DialogProperties(
                dismissOnBackPress = cancellable,
                dismissOnClickOutside = cancellable
            )
        ) {
            Card(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Classic TextView so that HTML links in the message are clickable
                    AndroidView(
                        factory = { context ->
                            TextView(context).apply {
                                // The factory builds the TextView once, and the update block below
                                // sets the parsed html, so a new html value replaces the text
                                // without recreating the view.
                                movementMethod = LinkMovementMethod()
                            }
                        },
                        update = {
                            it.text = Html.fromHtml(html)
                        }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // For example, update true shows "Get update" and a tap calls openGooglePlay,
                    // while update false shows "Close" and a tap calls close.
                    Button(
                        onClick = {
                            if (update) {
                                openGooglePlay.invoke()
                            } else {
                                close.invoke()
                            }
                        },
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    ) {
                        // The label reads the same update flag as onClick, so the text always
                        // matches the action.
                        Text(
                            if (update) {
                                "Get update"
                            } else {
                                "Close"
                            }
                        )
                    }
                }
            }
        }
    }
}
