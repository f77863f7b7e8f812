package remove.account.webview

import android.webkit.JavascriptInterface
import logging.Logger

class RemoveAccountBridge(val callback: (String) -> Unit) {

    @JavascriptInterface
    fun dispatch(data: String) {
        Logger.d("remove account data: $data")
        callback(data)
    }

}
