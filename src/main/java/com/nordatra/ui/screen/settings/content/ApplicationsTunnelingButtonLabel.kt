/*
 * Renders the given text as a button's row content; callers bring it into scope with with(...) and
 * call invoke().
 */
package com.nordatra.ui.screen.settings.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ApplicationsTunnelingButtonLabel(private val appsTunneling: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(appsTunneling)
    }
}
