/*
 * Exposes one dispatch method to page script and passes each string it receives to onEvent.
 */
package consent.webview

import android.webkit.JavascriptInterface

internal class JsBridge(val onEvent: (String) -> Unit) {
  @JavascriptInterface
  fun dispatch(data: String) = onEvent(data)
}
