/*
 * Reports each finished page load through a no-argument callback.
 */
package app.receipt.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedClient(
    private val onFinished: () -> Unit,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) = onFinished()
}
