/*
 * Reports page load progress in the WebView as actions and keeps navigation within the allowed
 * hosts. Page start and finish dispatch LoadingStarted and LoadingEnded. Errors are only logged,
 * and a link to any other host is cancelled while a Home navigation that clears the back stack is
 * dispatched.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import config.WebViewHosts
import timber.log.Timber
import actions.Action as PromotionalWebViewAction
import java.net.URI

class PromotionalWebViewClient(val dispatcher: ActionDispatcher) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        dispatcher.dispatch(PromotionalWebViewAction.LoadingEnded)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        dispatcher.dispatch(PromotionalWebViewAction.LoadingStarted)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // The platform default runs first, and then the code and description are logged at debug
        // level; no action is dispatched.
        super.onReceivedError(view, request, error)
        Timber.d("${error?.errorCode} : ${error?.description}")
    }

    // Pages outside the allowed hosts are not loaded; the app navigates home instead
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true cancels the load; a null request or URL is cancelled without the Home
        // navigation.
        return request?.url?.toString()?.let {
            // A string that URI cannot parse counts as not allowed instead of crashing the
            // callback.
            val allowed = try {
                URI.create(it).host in WebViewHosts.allowedHosts
            } catch (e: Exception) {
                false
            }
            if (!allowed) {
                dispatcher.dispatch(NavigateAction("Home", popUpToRoute = "Home", inclusive = true))
            }
            // For an allowed host this is false, so the WebView loads the page itself.
            !allowed
        } ?: true
    }
}
