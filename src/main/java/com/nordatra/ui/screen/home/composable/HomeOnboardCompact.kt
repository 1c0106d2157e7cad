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
 * Secondary link text with no click handling of its own; the caller supplies the action. The
 * RowScope receiver lets it fill a Row-scoped slot such as a button's content. Half-alpha
 * onBackground plus the underline keeps it visually below the main "Agree and start" button.
 */
val privacyLinkContent: @Composable RowScope.() -> Unit = {
    Text(
        "Privacy Policy",
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.labelSmall,
    )
}
