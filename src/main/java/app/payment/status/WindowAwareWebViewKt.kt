/*
 * Wraps WindowAwareWebView in Compose. onPageReady runs on each finished page load, onCloseRequest
 * is wired to the view's bridge callback, and cookies are accepted process-wide while the view
 * lives.
 */
package app.payment.status

import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WindowAwareWebView(
    modifier: Modifier = Modifier,
    onCloseRequest: () -> Unit,
    onPageReady: () -> Unit,
    url: String,
) {
  // Nothing guards update, so every run of update calls loadUrl again with the extra
  // Permissions-Policy header.
  AndroidView(
      factory = { context ->
        WindowAwareWebView(context).apply {
          onPageFinishedListener = onPageReady
          onPageReadyListener = onCloseRequest
          layoutParams =
              FrameLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT,
              )
          // CookieManager is process-wide, so this and the switch-off in onRelease affect every
          // WebView in the app.
          CookieManager.getInstance().setAcceptCookie(true)
        }
      },
      modifier = modifier,
      onRelease = {
        // flush all cookies
        CookieManager.getInstance().flush()
        CookieManager.getInstance().setAcceptCookie(false)
      },
      update = { webView ->
        webView.loadUrl(
            url,
            mapOf(
                "Permissions-Policy" to "ch-ua-form-factor",
            ),
        )
      },
  )
}
