/*
 * Shows a Material3 AlertDialog for adding an IP address while visible is true, and keeps the
 * field's text in remembered state. Closing, sending and cancelling are all left to the caller's
 * callbacks, so the dialog never hides itself.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The dialog that the "+" button opens: title "Allowing IP address", one "IP address" field, and
 * "Cancel" and "Allow IP", all from the IpAddressesCreation* pieces.
 * "Allow IP" hands on the typed address and does nothing while the field is blank.
 */
@Composable
internal fun IpAddressesCreationCompact(
    visible: Boolean,
    onClose: () -> Unit,
    onSend: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // Returning before remember drops the state when the dialog is hidden, so reopening it starts
    // with an empty field.
    if (!visible) return
    var ipAddress by remember { mutableStateOf("") }
    // Tapping outside or pressing Back calls onClose, while the Cancel button calls onCancel, so
    // the caller can tell the two apart; the address is checked only for blankness, not format.
    AlertDialog(
        onDismissRequest = onClose,
        title = IpAddressesCreationTitle.lambda,
        text = {
            OutlinedTextField(
                value = ipAddress,
                onValueChange = { ipAddress = it },
                label = IpAddressesCreationLabel.lambda,
                singleLine = true
            )
        },
        confirmButton = {
            Button(
                onClick = { if (ipAddress.isNotBlank()) onSend(ipAddress.trim()) },
                content = IpAddressesCreationAllowText.lambda
            )
        },
        dismissButton = {
            OutlinedButton(
                onClick = onCancel,
                content = IpAddressesCreationCancelText.lambda
            )
        }
    )
}
