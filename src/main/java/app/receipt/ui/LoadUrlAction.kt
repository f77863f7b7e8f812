/*
 * AndroidView update step that loads the stored URL into the WebView.
 */
package app.receipt.ui

import android.webkit.WebView

class LoadUrlAction(
    private val url: String,
) : (WebView) -> Unit {

    override fun invoke(it: WebView) {
        it.loadUrl(url)
    }
}
