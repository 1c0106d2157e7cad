package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * Builds the compact home screen from the Kt8 top bar and Kt9 content.
 */
internal object ComposableSingletonsHomeStateCompactKt6 {
  // Scaffold with the compact top bar and the compact home content
  val `lambda-14`: @Composable () -> Unit = {
    Scaffold(
      topBar = ComposableSingletonsHomeStateCompactKt8.`lambda-12`,
      content = ComposableSingletonsHomeStateCompactKt9.`lambda-13`,
    )
  }
}
