/*
 * Collects a new DNS server address in a dialog that fills the window. DnsServersCreationCompact
 * holds the text state and shows the dialog only while show is true. DnsServerCreationForm holds
 * no state and draws two text fields and two buttons from the values and callbacks it is given.
 * Typing flows from the form's onValueChange into the dialog's remembered state and comes back as
 * the next value. The Create button reaches the caller's create only through the dialog's blank
 * check.
 */
package com.nordatra.ui.screen.dns.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.captionBarPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Keeps no state of its own: the caller supplies each field's value and change handler, so
 * anything typed is lost unless the caller stores it. The system bar, caption bar and navigation
 * bar paddings keep the form clear of system UI across the whole window.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DnsServerCreationForm(
    ipAddress: String,
    ipAddressChange: (String) -> Unit,
    label: String,
    labelChange: (String) -> Unit,
    cancel: () -> Unit,
    create: () -> Unit,
) = ConstraintLayout(
    modifier = Modifier
        .fillMaxSize()
        .consumeWindowInsets(PaddingValues())
        .systemBarsPadding()
        .captionBarPadding()
        .navigationBarsPadding()
) {

    // There is one reference per child, and each constrainAs below must use a different one; later
    // children are positioned against the bottoms of earlier refs.
    val (inputIpAddress, inputDnsServerLabel, buttonDiscard, buttonCreate) = createRefs()

    OutlinedTextField(
        modifier = Modifier.constrainAs(inputIpAddress) {
            top.linkTo(parent.top, 16.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            // fillToConstraints stretches the field between its start and end anchors, so its
            // width is the parent's width minus 32dp.
            width = Dimension.fillToConstraints
        },
        value = ipAddress,
        onValueChange = ipAddressChange,
        label = { Text("IP address") }
    )

    OutlinedTextField(
        modifier = Modifier.constrainAs(inputDnsServerLabel) {
            // Anchored under the first field, so this field moves down if the first one grows.
            top.linkTo(inputIpAddress.bottom, 16.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
        },
        value = label,
        onValueChange = labelChange,
        label = { Text("DNS server IP address") }
    )

    OutlinedButton(
        modifier = Modifier.constrainAs(buttonDiscard) {
            // Both buttons link their tops to the second field's bottom, so they share a row;
            // Cancel has no end link and Create has no start link, so each keeps its own width at
            // its edge.
            top.linkTo(inputDnsServerLabel.bottom, 16.dp)
            start.linkTo(parent.start, 16.dp)
        },
        onClick = cancel
    ) {
        Text("Cancel")
    }

    Button(
        modifier = Modifier.constrainAs(buttonCreate) {
            top.linkTo(inputDnsServerLabel.bottom, 16.dp)
            end.linkTo(parent.end, 16.dp)
        },
        onClick = create
    ) {
        Text("Create server")
    }

}

/**
 * The dialog that the "+" button opens, built from DnsServerCreationForm. What is typed lives as
 * long as the dialog is shown. "Create server" hands on the typed address, and does nothing while
 * the address field is blank; a dismiss outside the buttons goes to showChange.
 */
@Composable
internal fun DnsServersCreationCompact(
    show: Boolean,
    showChange: (Boolean) -> Unit,
    create: (String) -> Unit,
    cancel: () -> Unit,
) {
    // Returning before remember drops both text states whenever show turns false, so reopening the
    // dialog starts with empty fields.
    if (!show) return
    var ipAddress by remember { mutableStateOf("") }
    var label by remember { mutableStateOf("") }
    // usePlatformDefaultWidth = false lets the dialog take the full window width, so the form's
    // fillMaxSize applies; back presses and outside taps report false through showChange.
    Dialog(
        onDismissRequest = { showChange(false) },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface {
            DnsServerCreationForm(
                ipAddress = ipAddress,
                ipAddressChange = { ipAddress = it },
                label = label,
                labelChange = { label = it },
                cancel = cancel,
                create = { if (ipAddress.isNotBlank()) create(ipAddress.trim()) }
            )
        }
    }
}
