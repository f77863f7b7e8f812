/*
 * Exposes dispatch to WebView JavaScript and forwards each string unchanged to the callback.
 */
package app.webbridge

import android.webkit.JavascriptInterface

class JsBridge(val callback: (String) -> Unit) {
    @JavascriptInterface
    fun dispatch(data: String) {
        callback(data)
    }
}
