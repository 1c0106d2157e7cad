/*
 * Shows the compact IP address screen: a scaffold with a top bar, a scrolling address list and an
 * add button that opens a creation panel. Three LaunchedEffects watch the view model's load,
 * create and delete states, copy results into local UI state and make follow-up calls. The load
 * effect calls loadAddresses only in the Undefined case, so a reload after a create, a delete or a
 * failure relies on resetAddressesState returning to that case. While a create or delete is
 * processing, the list is cleared to null.
 */
package com.nordatra.ui.screen.ip.content.compact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nordatra.domain.model.ip.IpAddress
import com.nordatra.ui.screen.ip.composable.compact.IpAddressesCompact
import com.nordatra.ui.screen.ip.composable.compact.IpAddressesCreationCompact
import com.nordatra.ui.screen.ip.composable.compact.IpTopBarCompact
import com.nordatra.ui.screen.ip.state.IpAddressesState
import com.nordatra.ui.screen.ip.state.IpCreateAddressState
import com.nordatra.ui.screen.ip.state.IpDeleteAddressState
import com.nordatra.ui.screen.ip.viewmodel.IpViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun IpContentCompact(
    viewModel: IpViewModel,
    goBack: () -> Unit,
) {
    // Null means there is nothing to show: either no load has succeeded yet, or a create or delete
    // is in progress. Only the Success case of the addresses state fills it.
    var ipAddresses by remember { mutableStateOf<List<IpAddress>?>(null) }
    // The add button sets this to true; cancelling or any finished create sets it back to false.
    var createVisible by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            IpTopBarCompact(goBack)
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { createVisible = true },
                content = { Icon(Icons.Rounded.Add, contentDescription = null) }
            )
        },
        content = {
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(it)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Delete passes only the item's ipAddress field to the view model, and the delete
                // effect below handles the outcome.
                IpAddressesCompact(
                    ipAddresses = ipAddresses,
                    delete = { viewModel.removeAddress(it.ipAddress) },
                )
            }
        }
    )

    // Drawn outside the Scaffold. Because onClose does nothing, only cancel or a finished create
    // hides the panel.
    IpAddressesCreationCompact(
        visible = createVisible,
        onClose = {},
        onSend = { viewModel.createAddress(it) },
        onCancel = { createVisible = false },
    )

    // The effect is keyed on the state value, so it restarts each time a new addresses state is
    // published. A restart cancels the running block, including any pending retry.
    LaunchedEffect(viewModel.addressesState) {
        when (val state = viewModel.addressesState) {
            is IpAddressesState.Undefined -> viewModel.loadAddresses()
            is IpAddressesState.Processing -> {}
            is IpAddressesState.Success -> ipAddresses = state.data
            // Retry loading after a short pause
            is IpAddressesState.Failure -> async {
                // Waits five seconds. If the state changes in that time, the effect is cancelled
                // and this reset never runs.
                delay(5.toDuration(DurationUnit.SECONDS))
                viewModel.resetAddressesState()
            }.await()
        }
    }

    LaunchedEffect(viewModel.createAddressState) {
        when (val state = viewModel.createAddressState) {
            is IpCreateAddressState.Undefined -> {}
            is IpCreateAddressState.Processing -> ipAddresses = null
            is IpCreateAddressState.Success -> {
                // Resets the create state, then the addresses state, so the list cleared during
                // Processing is loaded again.
                viewModel.resetCreateAddressState()
                viewModel.resetAddressesState()
                createVisible = false
            }
            is IpCreateAddressState.Failure -> {
                // The addresses reset is needed here too, because Processing set ipAddresses to
                // null. Unlike Success, this case leaves the create state as it is.
                viewModel.resetAddressesState()
                createVisible = false
            }
        }
    }

    LaunchedEffect(viewModel.deleteAddressState) {
        when (val state = viewModel.deleteAddressState) {
            is IpDeleteAddressState.Undefined -> {}
            is IpDeleteAddressState.Processing -> ipAddresses = null
            is IpDeleteAddressState.Success -> {
                // Success and failure are handled the same way: both clear the delete state and
                // then reset the addresses state to reload the list emptied during Processing.
                viewModel.resetDeleteAddressState()
                viewModel.resetAddressesState()
            }
            is IpDeleteAddressState.Failure -> {
                viewModel.resetDeleteAddressState()
                viewModel.resetAddressesState()
            }
        }
    }
}
