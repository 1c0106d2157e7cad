/*
 * Keeps fixed text composables for a compact invitation screen as values of one object, so each
 * lambda is created once and the same instance is passed on every recomposition: two unstyled
 * texts and three button labels drawn in the small label type style.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsHomeInvitationCompactKt {
  /**
   * No-argument lambdas like this and the next one fit the label and placeholder slots of a
   * Material3 text field.
   */
  internal val friendUuidLabel: @Composable() () -> Unit = @Composable {
      Text(text = "Friend's UUID")
    }
  internal val pasteHerePlaceholder: @Composable() () -> Unit = @Composable {
      Text(text = "Paste here")
    }
  /**
   * The RowScope receiver matches the content slot of Material3 buttons, so these three values can
   * be passed straight in as button content.
   */
  internal val shareMyUuidButtonContent: @Composable() (RowScope.() -> Unit) = @Composable {
      Text(text = "Share my UUID", style = MaterialTheme.typography.labelSmall)
    }
  internal val getVipAccessButtonContent: @Composable() (RowScope.() -> Unit) = @Composable {
      Text(text = "Get VIP access", style = MaterialTheme.typography.labelSmall)
    }
  internal val probablyLaterButtonContent: @Composable() (RowScope.() -> Unit) = @Composable {
      Text(text = "Probably later", style = MaterialTheme.typography.labelSmall)
    }
}
