/*
 * Marking a composable with LightModePreview renders it once, in light mode.
 */
package com.nordatra.ui.screen.settings.composable

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class LightModePreview
