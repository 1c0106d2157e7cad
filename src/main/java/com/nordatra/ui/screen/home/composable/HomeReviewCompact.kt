package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * These two take no RowScope receiver, so they fit any slot.
 */
val improveQuestionContent: @Composable () -> Unit = { Text("What can we improve?") }
val feedbackHeadingContent: @Composable () -> Unit = { Text("Your feedback") }
/**
 * Needs a Row-scoped slot.
 */
val feedbackButtonContent: @Composable RowScope.() -> Unit = { Text("Feedback") }
