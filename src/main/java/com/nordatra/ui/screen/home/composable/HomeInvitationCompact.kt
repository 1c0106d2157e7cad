/*
 * Shows a dialog where the user can share their own stored UUID and enter a referrer's UUID to
 * claim an invitation. On each composition the composable reads the user's UUID from the app's
 * private shared preferences, and it renders nothing unless the caller passes visible as true and
 * a UUID is stored. Text typed into the field is checked against a version-4 UUID pattern and
 * against the user's own UUID. Only a matching value that differs from the user's own enables the
 * submit button, which passes the text to invite. Closing is left to the caller: back press and
 * outside taps call dismiss, and the Cancel button calls cancel.
 */
package com.nordatra.ui.screen.home.composable

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.nordatra.BuildConfig
import java.util.regex.Pattern

@Composable
fun HomeInvitationCompact(
    visible: Boolean,
    enabled: Boolean,
    dismiss: () -> Unit,
    invite: (String) -> Unit,
    cancel: () -> Unit
) {
    val context = LocalContext.current
    // The preferences are read again on every recomposition, so the dialog always reflects the
    // UUID currently stored.
    val preferences = context.getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    // getString returns null when the "uuid" key is absent, and a null value keeps the dialog
    // hidden.
    val uuid = preferences.getString("uuid", null)

    // Both conditions are needed. If no UUID is stored, visible = true still shows nothing, and
    // the share text can never contain a null UUID.
    if (visible && uuid != null) {
        Dialog(
            onDismissRequest = dismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            // The pattern accepts only lowercase hex in the 8-4-4-4-12 layout, with '4' starting
            // the third group and 8, 9, a or b starting the fourth. matches() requires the whole
            // string to fit, so surrounding spaces or uppercase letters fail.
            val uuidPattern = Pattern.compile("[a-f0-9]{8}-[a-f0-9]{4}-4[a-f0-9]{3}-[89ab][a-f0-9]{3}-[a-f0-9]{12}")
            // Because this state is remembered inside the Dialog content, typed text survives
            // recompositions while the dialog stays open. When visible becomes false the content
            // leaves composition, so the field starts empty the next time the dialog opens.
            val referralUUID = remember { mutableStateOf("") }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            end = 12.dp,
                            bottom = 12.dp
                        )
                ) {
                    Text(
                        text = "Hey, you want free access to the VIP servers?\n" +
                            "Just share our VPN with your friend!",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = "And if you have already invited a friend, " +
                            "then ask him to copy the UUID from this window and share with you",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    val shape = MaterialTheme.shapes.medium
                    OutlinedTextField(
                        value = referralUUID.value,
                        onValueChange = {
                            referralUUID.value = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        label = {
                            Text(text = "Referrer UUID")
                        },
                        placeholder = {
                            Text(text = "UUID")
                        },
                        isError = (!uuidPattern.matcher(referralUUID.value).matches() || referralUUID.value == uuid)
                                && referralUUID.value.isNotEmpty(),
                        maxLines = 1,
                        shape = shape
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // Sends a plain-text ACTION_SEND containing the user's own UUID through a
                        // system chooser with no title, started from the composition's context.
                        OutlinedButton(
                            onClick = {
                                val intent = Intent()

                                intent.action = Intent.ACTION_SEND
                                intent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Hello! Share with you my UUID from NordaTra VPN for free access to VIP servers.\n\n" +
                                            "My UUID: $uuid\n\n" +
                                            "I'm going to tell the rest of my friends about NordaTra so that I can have free access to VIP servers:)"
                                )
                                intent.type = "text/plain"

                                context.startActivity(Intent.createChooser(intent, null))
                            },
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(text = "Share UUID")
                        }

                        Spacer(modifier = Modifier.width(12.dp))

                        Button(
                            onClick = {
                                invite(referralUUID.value)
                            },
                            modifier = Modifier.weight(1f),
                            enabled = (uuidPattern.matcher(referralUUID.value).matches() && referralUUID.value != uuid)
                                    && referralUUID.value.isNotEmpty()
                        ) {
                            Text(text = "Enter UUID")
                        }
                    }

                    // Cancel calls cancel rather than dismiss, so the caller can treat an explicit
                    // refusal differently from a back press or an outside tap.
                    TextButton(
                        onClick = cancel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        Text(text = "Cancel")
                    }
                }
            }
        }
    }
}
