/*
 * Sets up a WebView for a script-driven purchase page that may open popup windows. onCreateWindow
 * builds each popup as another instance of this class, adds it as a child of the opener and hands
 * it back to WebKit. The popup then loads its own links and removes itself from the opener when
 * its script closes the window. Page scripts reach the app through the Android bridge, whose calls
 * go to onMessageListener, and finished page loads go to onPageFinishedListener. Third-party
 * cookies are allowed for the view from construction until it is detached.
 */
package app.payment.status

import timber.log.Timber
import android.content.Context
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.children

class PurchaseTicketWindowAwareWebView(private val context: Context) : WebView(context) {
  var onPageFinishedListener: () -> Unit = {}
  /**
   * The bridge lambda reads this property on every call, so assigning it after construction, as
   * the composable does, still takes effect.
   */
  var onMessageListener: (String) -> Unit = {}

  init {
    // enable features
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.allowFileAccess = false
    settings.allowContentAccess = false
    settings.databaseEnabled = true
    settings.setSupportMultipleWindows(true)
    // enable cookies
    CookieManager.getInstance()
        .setAcceptThirdPartyCookies(
            this,
            true,
        )
    // register web client
    webViewClient =
        object : WebViewClient() {
          override fun onPageFinished(view: WebView, url: String?) {
            onPageFinishedListener()
            Timber.Forest.run {
              tag("PurchaseTicketWindowAwareWebView")
              i("URL: ${url.orEmpty()}")
            }
          }

          override fun onReceivedError(
              view: WebView,
              request: WebResourceRequest,
              error: WebResourceError?
          ) {
            super.onReceivedError(view, request, error)
            Timber.Forest.run {
              tag("PurchaseTicketWindowAwareWebView")
              e("${error?.errorCode} : ${error?.description}")
            }
          }

          override fun shouldOverrideUrlLoading(
              view: WebView?,
              request: WebResourceRequest?
          ): Boolean {
            // popups opened inside a parent web view load their links themselves
            return when {
              // Only popups have a WebView parent. A null view, parent or request falls through to
              // the default handling.
              view?.parent?.let { it is WebView } == true && request != null -> {
                view.loadUrl(request.url.toString())
                return true
              }
              else -> super.shouldOverrideUrlLoading(view, request)
            }
          }
        }
    webChromeClient =
        object : WebChromeClient() {
          override fun onCloseWindow(window: WebView) {
            val view = this@PurchaseTicketWindowAwareWebView

            // Uses this instance rather than the window argument. A top-level view, whose parent
            // is not a WebView, removes nothing.
            if (view.parent !is WebView) return

            (view.parent as WebView).children
                .indexOfFirst { child ->
                  view == child
                }
                .takeIf { index ->
                  index >= 0
                }
                ?.let {
                  (view.parent as WebView).removeView(view)
                }
          }

          override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Timber.Forest.run {
              tag("PurchaseTicketWindowAwareWebView")
              i(consoleMessage?.message().orEmpty())
            }
            return super.onConsoleMessage(consoleMessage)
          }

          override fun onCreateWindow(
              view: WebView,
              isDialog: Boolean,
              isUserGesture: Boolean,
              resultMsg: Message
          ): Boolean {
            val newWebView = PurchaseTicketWindowAwareWebView(context)

            // Copies only the listener value held at this moment. onPageFinishedListener stays at
            // its empty default, so page loads inside a popup never reach onPageReady.
            newWebView.onMessageListener = onMessageListener

            view.addView(newWebView)

            (resultMsg.obj as WebView.WebViewTransport).webView = newWebView

            // Sending the message after the transport is filled lets WebKit load the new window's
            // content into newWebView.
            resultMsg.sendToTarget()

            return true
          }
        }
    addJavascriptInterface(
        JsMessageBridge {
          onMessageListener(it)
        },
        "Android"
    )
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    CookieManager.getInstance()
        .setAcceptThirdPartyCookies(
            this,
            false,
        )
  }
}
