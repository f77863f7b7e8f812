/*
 * Hosts a PurchaseTicketWindowAwareWebView in Compose, loads the url once, and passes finished
 * page loads and script messages on to the caller's callbacks. A lifecycle observer sets
 * shouldResetTimer on each ON_RESUME. Because update reads that state, the change makes update run
 * again, and update then clears the flag and posts a resetTimer message into the page. Cookie
 * acceptance goes through the process-wide CookieManager: it is switched on when the view is
 * created, and flushed then switched off when the view is released.
 */
package app.payment.status

import androidx.compose.ui.draw.clip
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.theme.sizes.SuperTheme
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun PurchaseTicketWebView(
    modifier: Modifier = Modifier,
    onEvent: (String) -> Unit,
    onPageReady: () -> Unit,
    url: String,
) {
    // Set on resume and cleared in update before posting, so later runs of update do not post
    // again for the same resume.
    var shouldResetTimer by remember { mutableStateOf(false) }
    // True once the url has been loaded. After that, update skips loadUrl even if a different url
    // is passed in.
    var shouldLoadUrl by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: when the owner changes, WebViewLifecycleEffectResult removes the old
    // observer before a new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                shouldResetTimer = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        WebViewLifecycleEffectResult(lifecycleOwner, observer)
    }
    AndroidView(
        factory = { context ->
            PurchaseTicketWindowAwareWebView(context).apply {
                onPageFinishedListener = onPageReady
                onMessageListener = onEvent
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                CookieManager.getInstance().setAcceptCookie(true)
                shouldResetTimer
            }
        },
        modifier = modifier.clip(RoundedCornerShape(
                topStart = SuperTheme.LocalSuperImages.current.spacing.cornerRadius,
                topEnd = SuperTheme.LocalSuperImages.current.spacing.cornerRadius,
            )),
        onRelease = {
            CookieManager.getInstance().flush()
            CookieManager.getInstance().setAcceptCookie(false)
        },
        update = { webView ->
            if (!shouldLoadUrl) {
                webView.loadUrl(
                    url,
                    mapOf(
                        "Permissions-Policy" to "ch-ua-form-factor",
                    ),
                )
                shouldLoadUrl = true
            }

            shouldResetTimer
            if (shouldResetTimer) {
                shouldResetTimer = false
                // The '*' target lets the message reach the page whatever its origin.
                webView.evaluateJavascript(
                    "javascript:window.postMessage({ type: 'Android', data: 'resetTimer' }, '*');",
                    ResetTimerResultCallback()
                )
            }
        },
    )
}
