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

/**
 * Reuses the onboarding consent drawable. Modifier.align(CenterVertically) only compiles inside
 * RowScope, so this must fill a Row-scoped slot. The 8dp spacer separates the icon from the label.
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
 * Same half-alpha underlined style as the privacy link; the caller supplies the click action.
 */
val notNowLinkContent: @Composable RowScope.() -> Unit = {
    Text(
        "Not now",
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.labelSmall,
    )
}
