/*
 * Lays out one line showing a UUID in bold small text, then an 8 dp gap and a share icon. invoke
 * takes a RowScope, so it must be called from inside a Row's content. That scope is what provides
 * weight and per-child vertical alignment.
 */
package com.nordatra.ui.screen.settings.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class UuidRowContent(
    private val uuid: String
) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        // weight and align are RowScope extensions, so they resolve only inside this with block.
        with(scope) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = uuid,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically),
                imageVector = Icons.Default.Share,
                contentDescription = null,
            )
        }
    }
}
