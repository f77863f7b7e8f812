/*
 * Exposes dispatch to page JavaScript, passing each string to the handler.
 */
package app.receipt.ui

import android.webkit.JavascriptInterface

class JavascriptBridge(
    private val onMessage: (data: String) -> Unit,
) {
    @JavascriptInterface
    fun dispatch(data: String) = onMessage(data)
}
