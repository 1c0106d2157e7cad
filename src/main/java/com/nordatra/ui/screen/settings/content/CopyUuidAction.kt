/*
 * Copies the UUID to the system clipboard as plain text and shows a long toast confirming it; as a
 * () -> Unit, an instance can be passed as a plain callback.
 */
package com.nordatra.ui.screen.settings.content

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

class CopyUuidAction(
    private val context: Context,
    private val uuid: String,
): () -> Unit {
    override fun invoke() {
        // The cast throws if the service comes back null or is not a ClipboardManager.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("NordaTra UUID", uuid)
        clipboard.setPrimaryClip(clip)
        val toast = Toast.makeText(
            context,
            "Your NordaTra UUID copied to the clipboard",
            Toast.LENGTH_LONG
        )
        toast.show()
    }
}
