/*
 * Inverts the compact list's shared expanded flag on each call; the compact connect action clears
 * that same flag.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.MutableState

internal class HomeLocationsSuccessCompactToggle(
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expanded.value = !expanded.value
    }
}
