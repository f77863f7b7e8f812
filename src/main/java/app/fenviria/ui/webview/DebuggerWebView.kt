package app.fenviria.ui.webview

import android.annotation.SuppressLint
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.events.AppEvent
import app.receipt.ui.JavascriptBridge
import app.ui.action2.LocalActionDispatcher

/**
 * The web-view debugger's page: [url] with JavaScript on. A page script that calls
 * `window.<eventName>.dispatch(data)` logs `data` as an Android event; console errors are logged
 * too. A new event name builds a new web view, so the bridge is there from the page's first script.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun DebuggerWebView(url: String, eventName: String) {
    val dispatcher = LocalActionDispatcher.current
    key(eventName) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = WebViewClient()
                    webChromeClient = object : WebChromeClient() {
                        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                            if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                                dispatcher.dispatch(AppEvent.HandleConsoleError(consoleMessage.message()))
                            }
                            return super.onConsoleMessage(consoleMessage)
                        }
                    }
                    if (eventName.isNotEmpty()) {
                        addJavascriptInterface(JavascriptBridge { data -> dispatcher.dispatch(AppEvent.HandleAndroidEvents(data)) }, eventName)
                    }
                }
            },
            update = { webView -> if (webView.url != url) webView.loadUrl(url) },
        )
    }
}
