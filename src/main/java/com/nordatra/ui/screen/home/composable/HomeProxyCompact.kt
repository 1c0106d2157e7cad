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

/**
 * Same layout as agreeButtonContent with a different label. The icon has no content description,
 * so screen readers skip it and rely on the label. Modifier.align needs the RowScope receiver.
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
