/*
 * Gives page JavaScript one dispatch method, which logs each payload through Timber and forwards
 * it unchanged to callback.
 */
package remove.account.webview

import android.webkit.JavascriptInterface
import timber.log.Timber

class RemoveAccountBridge(val callback: (String) -> Unit) {

    @JavascriptInterface
    fun dispatch(data: String) {
        Timber.d("remove account data: $data")
        callback(data)
    }

}
