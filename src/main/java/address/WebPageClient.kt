/*
 * Relays page-load completion from a WebView to a callback and logs load errors.
 */
package address

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class WebPageClient(private val onFinished: () -> Unit) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Fires on every finished page load, whatever the URL; the base implementation is not
        // called.
        onFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        super.onReceivedError(view, request, e)
        Timber.d("${e?.errorCode} : ${e?.description}")
    }
}
