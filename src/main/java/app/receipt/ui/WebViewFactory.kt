/*
 * Builds the receipt WebView with JavaScript and DOM storage turned on, a client that reports page
 * loads, and two script bridges that feed the dispatcher.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

class WebViewFactory(
    private val context: Context,
    private val onPageFinished: () -> Unit,
    private val eventSink: ActionDispatcher,
    private val copiedMessage: String,
) : (Context) -> WebView {

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun invoke(it: Context): WebView {
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = PageFinishedClient(onPageFinished)
            // Page scripts reach these as window.copy.dispatch(text), which shows the copied
            // snackbar, and window.Android.dispatch(data), which becomes a HandleEvent. Both names
            // must match what the page calls.
            addJavascriptInterface(
                JavascriptBridge(ClipboardCopyAction(eventSink, copiedMessage)),
                "copy"
            )
            addJavascriptInterface(
                JavascriptBridge(JavascriptCallbackAction(eventSink)),
                "Android"
            )
            webChromeClient = ReceiptWebChromeClient()
        }
    }
}
