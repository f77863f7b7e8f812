/*
 * Hosts ConsentWebView in Compose. The factory wires the callbacks and the allowed origin, update
 * loads the URL once using a remembered flag, and onRelease flushes cookies and stops accepting
 * them.
 */
package consent.webview

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.sizes.SuperTheme

@Composable
internal fun ConsentWebView(
  modifier: Modifier = Modifier,
  onEvent: (String) -> Unit,
  onPageReady: () -> Unit,
  url: String,
) {
  val loaded = remember { mutableStateOf(false) }
  AndroidView(
    factory = { context ->
      ConsentWebView(context).apply {
        this.onPageReady = onPageReady
        this.onEvent = onEvent
        // Only pages with the same scheme, host and port as url may use the bridge. A URL without
        // a port yields port -1 in the origin string.
        this.origin = originOf(url)
        this.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Cookie acceptance is a process-wide CookieManager setting, and onRelease turns it back
        // off.
        CookieManager.getInstance().setAcceptCookie(true)
      }
    },
    modifier =
      modifier
        .clip(RoundedCornerShape(topStart = SuperTheme.sizes.spacing.medium, topEnd = SuperTheme.sizes.spacing.medium)),
    update = { webview ->
      // The page is loaded only once per composition state.
      if (!loaded.value) {
        // The extra header goes only on this first request, not on later navigations.
        webview.loadUrl(url, mutableMapOf("Permissions-Policy" to "ch-ua-form-factor"))
        loaded.value = true
      }
    },
    onRelease = {
      CookieManager.getInstance().flush()
      CookieManager.getInstance().setAcceptCookie(false)
    },
  )
}
