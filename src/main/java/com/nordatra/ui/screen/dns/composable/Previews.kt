/*
 * Stacking two @Preview annotations on one annotation class makes each composable marked with it
 * render twice, in light and in night mode.
 */
package com.nordatra.ui.screen.dns.composable

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewWithBothThemes

@Preview(device = Devices.PHONE)
@Preview(device = Devices.TABLET)
annotation class DevicePreviews
