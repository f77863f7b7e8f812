/*
 * Logs each WebView load error's code and description at debug level, after the default handling
 * runs.
 */
package consent.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class TermsWebViewClient: WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        // Both values are null when the error is null, so the log reads "null : null".
        val code = error?.errorCode
        val description = error?.description

        Timber.d("$code : $description")

    }

}
