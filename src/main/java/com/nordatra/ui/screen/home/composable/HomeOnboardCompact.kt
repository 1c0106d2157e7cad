/*
 * Shows a first-run consent dialog. While visible, a Dialog that cannot be dismissed by the user
 * holds a Card with the consent text, a full-width agree button that calls register, and a link
 * that opens the privacy policy page through a view intent. The caller owns both visibility and
 * the enabled flag. Back presses and outside taps are switched off, so the dialog stays until the
 * caller recomposes with visible = false. Two row-content lambdas hold an icon-and-label layout
 * and a faint underlined link label for use inside button rows.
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
import android.net.Uri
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

// ── Onboarding: agree ──────────────────────────────────────────────────────────

val agreeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_home_onboard_consent),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = "Agree and start",
        modifier = Modifier.padding(vertical = 6.dp),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Label for a secondary link: onBackground at half alpha, underlined, in the small label style, so
 * it reads as less important than the main action.
 */
val privacyLinkContent: @Composable RowScope.() -> Unit = {
    Text(
        "Privacy Policy",
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Nothing in this function calls dismiss. It is handed only to the Dialog as its dismiss request,
 * and register is the only action that moves the flow on.
 */
@Composable
fun HomeOnboardCompact(
    visible: Boolean,
    enabled: Boolean,
    dismiss: () -> Unit,
    register: () -> Unit,
) {
    // The early return leaves no dialog in the composition, so a later visible = true builds the
    // dialog afresh.
    if (!visible) return

    // Both dismiss flags are false, so neither the back button nor a tap outside triggers dismiss.
    // The caller decides when the dialog goes away.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // Card content is laid out as a column, which is what lets the link below use
        // align(CenterHorizontally).
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = "By tapping the \"Agree an start\" button you confirm that you have read and agree Privacy Policy",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp, vertical = 36.dp),
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.heightIn())

            // Tapping calls register only while enabled is true. When enabled is false the button
            // is shown but ignores taps.
            Button(
                onClick = register,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp),
                enabled = enabled,
                shape = MaterialTheme.shapes.medium,
                content = {
                    Text(
                        text = "Agree and start",
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center
                    )
                }
            )

            // The context is read here, in composable scope, because LocalContext.current cannot
            // be read from inside the onClick lambda.
            val context = LocalContext.current
            // The link has no enabled flag, so the policy can be opened even while the agree
            // button is disabled.
            TextButton(
                onClick = {
                    val url = "https://app.example/privacy.html"
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // An ACTION_VIEW intent with a web address lets the system choose which
                        // installed app opens the page.
                        data = uri
                    }
                    context.startActivity(intent)
                },
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                content = {
                    Text(
                        text = "Read privacy policy",
                        style = MaterialTheme.typography.bodySmall,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center
                    )
                }
            )
        }
    }
}
