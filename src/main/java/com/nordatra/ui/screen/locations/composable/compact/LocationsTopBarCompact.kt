/*
 * Draws the compact top bar of the locations screen: a blue panel with rounded bottom corners
 * holding a row with a back button, a centred title and a settings button, above a white search
 * field. The typed text lives in local state. Each edit is written to that state and then
 * forwarded through the search callback, so callers see every keystroke but never own the field's
 * text. Navigation clicks go straight to the given callbacks.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nordatra.ui.theme.NordaTraVPNTheme

/**
 * The opt-in is needed because the text field colours come from
 * TextFieldDefaults.outlinedTextFieldColors, which is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LocationsTopBarCompact(
    goSettings: () -> Unit,
    goBack: () -> Unit,
    search: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                Color(0xFF185BFF),
                RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp),
            ),
    ) {
        // remember keeps the query across recompositions only; it is not restored after the
        // composable leaves the tree or the activity is recreated.
        var query by remember { mutableStateOf("") }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            IconButton(
                onClick = goBack,
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.Black
                )
            }
            // weight(1f) gives the title all the width left between the two icon buttons, and
            // TextAlign.Center centres the text inside that span.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                text = "Countries",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(
                onClick = goSettings,
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = null,
                    tint = Color.Black
                )
            }
        }
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            shape = MaterialTheme.shapes.large,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                containerColor = Color.White,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = Color.Transparent,
                focusedBorderColor = Color.Transparent,
                cursorColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.Black,
                focusedPlaceholderColor = Color.Gray,
                unfocusedPlaceholderColor = Color.Gray,
            ),
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    tint = Color.Black
                )
            },
            onValueChange = {
                query = it
                search(query)
            },
            value = query,
            placeholder = { Text(text = "Search Country") },
            maxLines = 1,
        )
    }
}

@Preview
@Composable
private fun PreviewLocationsTopBarCompact() {
    // The theme wrapper lets the MaterialTheme typography, shapes and colour scheme used above
    // resolve in the preview; the callbacks are no-ops.
    NordaTraVPNTheme {
        LocationsTopBarCompact(
            goBack = {},
            goSettings = {},
            search = {},
        )
    }
}
