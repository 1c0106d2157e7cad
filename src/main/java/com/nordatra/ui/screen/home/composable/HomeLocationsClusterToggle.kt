/*
 * Inverts the shared expanded flag on each call, so repeated clicks alternate open and closed.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.MutableState

internal class HomeLocationsClusterToggle(
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expanded.value = !expanded.value
    }
}
