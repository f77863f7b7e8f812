/*
 * Loads the held URL into the WebView it is called with.
 */
package app.ui

import android.webkit.WebView

class LoadUrlLambda(private val url: String) : (WebView) -> Unit {

    override fun invoke(it: WebView) {
        it.loadUrl(url)
    }
}
