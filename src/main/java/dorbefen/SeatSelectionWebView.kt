/*
 * WebView set up for a page that talks back through JavaScript and opens popup windows. Finished
 * page loads call onPageReady, and calls to the Android bridge go to onEvent. Each popup becomes a
 * child SeatSelectionWebView added to its opener; the child then loads its own navigations and
 * removes itself when closed. Third-party cookies are allowed for the view on creation and refused
 * when it is detached. Both callbacks start as no-ops, so anything that arrives before the owner
 * assigns them is dropped.
 */
package dorbefen

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.children
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
class SeatSelectionWebView(context: Context) : WebView(context) {
    var onPageReady: () -> Unit = DefaultPageReadyHandler
    var onEvent: (String) -> Unit = DefaultEventHandler

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.setSupportMultipleWindows(true)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(this, true)

        webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    this@SeatSelectionWebView.onPageReady()
                    // Timber.tag applies only to the next log call, so it is set again before
                    // every log.
                    Timber.tag("SeatSelectionWindowAwareWebView")
                    Timber.i("URL: ${url.orEmpty()}")
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    Timber.tag("SeatSelectionWindowAwareWebView")
                    Timber.e("${error?.errorCode} : ${error?.description}")
                }

                // Navigation inside a popup window is loaded by that window itself
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A WebView parent marks a popup, because onCreateWindow adds each one to its
                    // opener. Returning true means the popup loaded the URL itself and the default
                    // load is skipped.
                    return if (view?.parent != null && view.parent is WebView && request != null) {
                        view.loadUrl(request.url.toString())
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        webChromeClient =
            object : WebChromeClient() {
                // Removes this popup view from the web view that opened it
                override fun onCloseWindow(window: WebView?) {
                    val view: View = this@SeatSelectionWebView
                    if (view.parent is WebView) {
                        val parent = view.parent as WebView
                        // Removes the view only while the parent still lists it, so a repeated
                        // close does nothing.
                        if (parent.children.indexOf(view) >= 0) {
                            (view.parent as WebView).removeView(view)
                        }
                    }
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Timber.tag("SeatSelectionWindowAwareWebView")
                    Timber.i(consoleMessage?.message().orEmpty())
                    return super.onConsoleMessage(consoleMessage)
                }

                // Popup windows are opened as child web views added to the opener
                override fun onCreateWindow(
                    parentView: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    message: Message?
                ): Boolean {
                    val childView = SeatSelectionWebView(context)
                        .also {
                            // The popup takes the current onEvent, so its bridge events reach the
                            // same handler. Its onPageReady stays the no-op default.
                            it.onEvent = this@SeatSelectionWebView.onEvent
                            parentView!!.addView(it)
                        }
                    // Handing the new view back through the WebViewTransport and sending the
                    // message completes window creation. Returning true reports that a window was
                    // made.
                    val transport = message!!.obj as WebView.WebViewTransport
                    transport.webView = childView
                    message.sendToTarget()
                    return true
                }
            }

        // The lambda reads onEvent at each call, so the handler assigned after construction is the
        // one used.
        addJavascriptInterface(
            JsBridge { onEvent(it) },
            "Android"
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the third-party cookie permission granted in init.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, false)
    }
}
