/*
 * Calls the given callback each time a page finishes loading, ignoring the view and URL.
 */
package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedClient(private val onFinished: () -> Unit) : WebViewClient() {

    override fun onPageFinished(view: WebView?, s: String?) {
        onFinished()
    }
}
