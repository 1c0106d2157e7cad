/*
 * Asks the user to recommend the app in a blocking dialog. On OK it hands a prepared plain-text
 * message with the store link to the system share flow, then calls dismiss. Close calls dismiss
 * without sharing. Because back presses and outside taps are switched off, these two buttons and
 * the caller's visible flag are the ways the dialog closes. The function has an expression body
 * whose if and else branches both yield Unit. Two row-content lambdas hold a share label with an
 * icon and a faint underlined not-now label.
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.nordatra.R
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Icon-and-label row for a share button. The icon is centred vertically and kept 8dp from the
 * text.
 */
val shareAppButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_home_onboard_consent),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = "Share app",
        modifier = Modifier.padding(vertical = 6.dp),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Half-alpha, underlined small label, so it reads as a lesser choice than the main button.
 */
val notNowLinkContent: @Composable RowScope.() -> Unit = {
    Text(
        "Not now",
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * enabled gates only the OK button; Close stays active. When visible is false, the else branch
 * returns Unit and nothing is drawn.
 */
@Composable
fun HomeShareCompact(
    visible: Boolean,
    enabled: Boolean,
    dismiss: () -> Unit
) = if (visible)
    /**
     * Back presses and outside taps do not close the dialog; the buttons below call dismiss
     * instead.
     */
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
            // Read in composable scope because LocalContext cannot be read inside the onClick
            // lambda of the button.
            val context = LocalContext.current
            Text(
                text = (
                        "Thank us by inviting a friend. " +
                                "It is very important for us that our application is useful and popular. " +
                                "If you are satisfied with its performance, tell your friends about us!"
                        ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 36.dp
                    ),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            // The text block's 36dp vertical padding is what separates it from the button below.
            Spacer(
                modifier = Modifier
                    .heightIn()
            )
            // Builds an ACTION_SEND intent of type text/plain with the message as EXTRA_TEXT and
            // starts it directly, without a chooser wrapper. It then calls dismiss, so the dialog
            // closes once the share has been launched.
            Button(
                onClick = {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        (
                                "I'm using a free VPN service and I'm satisfied with it. " +
                                        "Maybe you will find it useful too? " +
                                        (
                                                "Link: " +
                                                        "https://play.google.com/store/apps/details?id=com.nordatra" +
                                                        "&utm_source=share"
                                                )
                                )
                    )
                    context.startActivity(sendIntent)
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp),
                enabled = enabled,
                shape = MaterialTheme.shapes.medium,
                content = {
                    Text(
                        text = "OK",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(vertical = 6.dp)
                    )
                }
            )
            // Closes without sharing, through the same dismiss callback the OK button uses.
            TextButton(
                onClick = dismiss,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                content = {
                    Text(
                        text = "Close",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(vertical = 6.dp)
                    )
                }
            )
        }
    }
else Unit
