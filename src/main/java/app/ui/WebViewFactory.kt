/*
 * Creates a WebView for the given context with JavaScript and DOM storage on, and wires
 * PageFinishedClient so onPageLoaded runs after each page load.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WebViewFactory(private val onPageLoaded: () -> Unit, private val matchParent: Boolean) : (Context) -> WebView {

    override fun invoke(it: Context): WebView {
        val webView = WebView(it).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
        // Without matchParent no layout params are set on the view here.
        if (matchParent) {
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        webView.webViewClient = PageFinishedClient(onPageLoaded)
        webView.webChromeClient = DefaultChromeClient()
        return webView
    }
}
