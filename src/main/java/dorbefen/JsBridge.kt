/*
 * Lets page JavaScript call dispatch and forwards each string to onMessage.
 */
package dorbefen

import android.webkit.JavascriptInterface

class JsBridge(val onMessage: (String) -> Unit) {
    @JavascriptInterface
    fun dispatch(data: String) {
        onMessage(data)
    }
}
