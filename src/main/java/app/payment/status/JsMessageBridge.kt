/*
 * Forwards each string that page scripts pass to dispatch into onMessage.
 */
package app.payment.status

import android.webkit.JavascriptInterface

class JsMessageBridge(private val onMessage: (String) -> Unit) {

    @JavascriptInterface
    fun dispatch(data: String) {
        onMessage.invoke(data)
    }
}
