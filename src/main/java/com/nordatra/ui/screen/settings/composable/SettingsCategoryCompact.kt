/*
 * Draws a titled settings group: a one-line headline above a rounded card in the tertiary
 * container colors, with the caller's content stacked as a top-aligned, start-aligned column
 * inside the card. It is a ColumnScope extension, so it must be called from inside a Column, where
 * the title and card become two stacked siblings. A preview shows it in the app theme holding one
 * switch option.
 */
package com.nordatra.ui.screen.settings.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nordatra.ui.theme.NordaTraVPNTheme

/**
 * The caller's content runs inside the card's inner Column, so several options stack vertically
 * with 12.dp padding on every side.
 */
@Composable
fun ColumnScope.SettingsCategoryCompact(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // The 12.dp padding on every side lines up the title's start edge with the card's 12.dp
    // horizontal inset, and a long title is cut to one line with an ellipsis.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp),
        style = MaterialTheme.typography.headlineSmall,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    // Only horizontal padding is set, so the card sits right under the title's bottom padding, and
    // its content color makes children default to onTertiaryContainer.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer
        ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    )
}

/**
 * Because checked is fixed at true and onCheckedChange does nothing, the previewed switch stays
 * on.
 */
@Preview(name = "SettingsCategoryCompact")
@Composable
private fun PreviewSettingsCategoryCompact() {
    NordaTraVPNTheme(
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SettingsCategoryCompact(
                    title = "JMusic",
                    content = {
                        SettingsSwitchOptionCompact(
                            title = "Copy Song",
                            description = "Use right click to copy a song name",
                            checked = true,
                            onCheckedChange = {})
                    })
            }
        }
    )
}
