package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text that a receipt page hands over on the system clipboard. */
class CopyToClipboardHandler(private val context: Context) {
    fun copy(text: String) {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("receipt", text))
    }
}
