/*
 * Observes page loading for the removal WebView. onPageFinished adds nothing to the default
 * behaviour, and resource errors are logged through Timber.
 */
package remove.account.webview

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class RemoveAccountWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    @SuppressLint("InlinedApi")
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A null error logs as "null : null" rather than throwing.
        Timber.e("${error?.errorCode} : ${error?.description}")
    }
}
