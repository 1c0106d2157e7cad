package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

internal object HomeStateCompactLambda11 {
    @Composable
    operator fun invoke(systemUiController: SystemUiController, darkTheme: Boolean) {
        // Surface supplies themed background and content colours for the scaffold inside it.
        Surface(content = { HomeStateCompactLambda10() })
    }
}
