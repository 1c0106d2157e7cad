/*
 * Each annotation bundles two previews, so one mark renders a composable on phone and tablet, or
 * at font scales 1 and 1.5.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(device = Devices.PHONE)
@Preview(device = Devices.TABLET)
annotation class MyPreviewDevices

@Preview(fontScale = 1f)
@Preview(fontScale = 1.5f)
annotation class MyPreviewFontScales
