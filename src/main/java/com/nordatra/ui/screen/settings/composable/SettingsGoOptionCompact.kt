/*
 * A single tappable settings row composable, plus a preview that shows its variants. The left text
 * area takes the width left over, and the optional trailing value, or a shimmer placeholder, and
 * the icon button line up after it. The row and the icon button both call the same click lambda,
 * so the two tap targets always do the same thing.
 */
package com.nordatra.ui.screen.settings.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.nordatra.ui.theme.NordaTraVPNTheme

/**
 * Settings row that navigates on tap: title, optional description, optional trailing value, then
 * an arrow, or the caller's icon in its place.
 */
@Composable
fun SettingsGoOptionCompact(
    title: String,
    description: String? = null,
    additional: String? = null,
    additionalEnabled: Boolean = false,
    click: () -> Unit,
    icon: ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
) {
    // Clipping comes before clickable, so the press ripple is cut to the medium shape. The whole
    // row, icon area included, calls click.
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .clip(shape = MaterialTheme.shapes.medium)
            .clickable(onClick = click)
    ) {
        // With no description the title is a single line. With one, the title and description
        // stack in a column. Either way weight(1f) gives the text only the width the spacer,
        // trailing value and icon leave, which keeps those pinned to the end.
        if (description != null) {
            Column(
                modifier = Modifier.weight(1.0f).wrapContentHeight()
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Same colour as the title at half alpha, so the description reads as secondary.
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        } else {
            Text(
                text = title,
                modifier = Modifier.weight(1.0f).wrapContentHeight()
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // The gap stays even when nothing trailing is drawn, so the text always stops 12dp before
        // the icon button.
        Spacer(modifier = Modifier.width(12.dp))

        // The trailing slot depends on additionalEnabled first. When it is false, a non-null
        // additional is ignored and nothing is drawn here. When it is true and additional is null,
        // a 32x16dp shimmer box holds the place instead.
        if (additionalEnabled) {
            if (additional != null) {
                Text(
                    text = additional,
                    modifier = Modifier.wrapContentSize()
                        .align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                // Shimmering placeholder while the additional value is not yet available
                Spacer(
                    modifier = Modifier.width(32.dp).height(16.dp).placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.25f),
                        shape = MaterialTheme.shapes.medium,
                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White.copy(alpha = 0.5f)),
                    ).align(Alignment.CenterVertically)
                )
            }

        }

        // The icon button repeats the row's click, so tapping the icon gives the same action as
        // the row. With a null contentDescription the icon gets no label of its own.
        IconButton(
            onClick = click,
            content = {
                Icon(
                    imageVector = icon,
                    contentDescription = null
                )
            },
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * The preview renders four rows in the app theme to cover the layout branches: title only, title
 * with description, a trailing value, and a trailing placeholder.
 */
@LightModePreview
@Composable
private fun PreviewSettingsGoOptionCompact() {
    NordaTraVPNTheme {
        Column {
            SettingsGoOptionCompact(title = "Title", click = {})
            SettingsGoOptionCompact(title = "Title", description = "Description", click = {})
            SettingsGoOptionCompact(
                title = "Title",
                description = "Description",
                additional = "Value",
                additionalEnabled = true,
                click = {}
            )
            // additionalEnabled is true but additional is left at its null default, so this row
            // shows the shimmer placeholder.
            SettingsGoOptionCompact(title = "Title", additionalEnabled = true, click = {})
        }
    }
}
