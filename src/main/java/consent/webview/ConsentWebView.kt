/*
 * A WebView for a consent page that lets script open popup windows, nesting each popup as a child
 * ConsentWebView with the parent's onEvent and origin. onPageStarted records the loading page's
 * origin in pageOrigin. The bridge exposed to script as "Android" forwards messages to onEvent
 * only while pageOrigin equals origin. Callers set onEvent, onPageReady and origin before loading.
 * Popups copy onEvent and origin when created, so later reassignment on the parent does not reach
 * existing popups.
 */
package consent.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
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
internal class ConsentWebView(
  private val context: Context,
) : WebView(context) {
  init {
    this.settings.javaScriptEnabled = true
    this.settings.domStorageEnabled = true
    this.settings.javaScriptCanOpenWindowsAutomatically = true
    this.settings.allowFileAccess = true
    this.settings.allowContentAccess = true
    this.settings.databaseEnabled = true
    this.settings.setSupportMultipleWindows(true)
    // Third-party cookies are allowed per view here and switched off again when the view leaves
    // the window.
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    this.webViewClient =
      object : WebViewClient() {
        override fun onPageStarted(
          view: WebView?,
          url: String?,
          favicon: Bitmap?,
        ) {
          // This is null for a URL without a host, which keeps the bridge silent for such pages.
          pageOrigin = originOf(url)
        }

        override fun onPageFinished(
          view: WebView?,
          url: String?,
        ) {
          // This runs after every finished page load, not just the first one.
          onPageReady()
          Timber.tag("ModifyConsentWindowAwareWebView")
          Timber.i("URL: ${url ?: ""}")
        }

        override fun onReceivedError(
          view: WebView?,
          request: WebResourceRequest?,
          error: WebResourceError?,
        ) {
          super.onReceivedError(view, request, error)
          Timber.tag("ModifyConsentWindowAwareWebView")
          Timber.d(
            "${error?.errorCode} : ${error?.description}",
          )
        }

        // Popup web views load navigations themselves instead of handing them off.
        override fun shouldOverrideUrlLoading(
          view: WebView?,
          request: WebResourceRequest?,
        ): Boolean =
          if ((view?.parent != null && view.parent is WebView) && request != null) {
            view.loadUrl(request.url.toString())
            // Returning true tells WebView the navigation is handled, since loadUrl above already
            // started it in the same popup.
            true
          } else {
            super.shouldOverrideUrlLoading(view, request)
          }
      }
    this.webChromeClient =
      object : WebChromeClient() {
        override fun onCreateWindow(
          view: WebView?,
          isDialog: Boolean,
          isUserGesture: Boolean,
          message: Message?,
        ): Boolean {
          // The popup inherits the bridge callback and allowed origin, but not onPageReady.
          val newWebView =
            ConsentWebView(context).apply {
              this.onEvent = this@ConsentWebView.onEvent
              this.origin = this@ConsentWebView.origin
            }
          // Nesting the popup inside the opener makes its parent a WebView, which is what
          // shouldOverrideUrlLoading checks. A null view or message throws here.
          view!!.addView(newWebView)
          val transport = message!!.obj as WebView.WebViewTransport
          transport.webView = newWebView
          // Sending the message with the new view in the transport completes the window creation
          // that the page requested.
          message.sendToTarget()
          return true
        }

        override fun onCloseWindow(view: WebView?) {
          // The removed view is the one owning this client, and only when it is nested in a
          // WebView. A top-level view stays in place.
          val parent = this@ConsentWebView.parent
          if (parent is WebView && parent.children.contains(this@ConsentWebView)) {
            parent.removeView(this@ConsentWebView)
          }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
          Timber.tag("ModifyConsentWindowAwareWebView")
          Timber.i(consoleMessage?.message() ?: "")
          return super.onConsoleMessage(consoleMessage)
        }
      }
    // The bridge answers only while the shown page is on the consent page's origin.
    this.addJavascriptInterface(JsBridge { if (pageOrigin != null && pageOrigin == origin) onEvent(it) }, "Android")
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // This pairs with the third-party cookie grant made in init.
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, false)
  }

  internal var onPageReady: () -> Unit = {}
  internal var onEvent: (String) -> Unit = {}

  /** The origin of the consent page, the only one whose pages may use the bridge. */
  internal var origin: String? = null

  /**
   * Volatile because WebView callbacks write it while bridge calls, which arrive on a background
   * thread, read it.
   */
  @Volatile private var pageOrigin: String? = null
}

/** The scheme, host and port of [url], or null when it has no host. */
internal fun originOf(url: String?): String? =
  url?.let { Uri.parse(it) }?.takeIf { it.host != null }?.let { "${it.scheme?.lowercase()}://${it.host!!.lowercase()}:${it.port}" }
