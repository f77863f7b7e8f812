/*
 * Compose wrapper that hosts a SeatSelectionWebView, loads url once, and passes page events and
 * page-finished signals to the caller's callbacks. A PageLifecycleObserver shares resetTimerFlag
 * with the update block: when the flag is true at an update, it is cleared and a resetTimer
 * message is posted into the page. The observer stays registered while the lifecycle owner is
 * unchanged and is removed on dispose. Cookies are switched on when the view is created, and
 * CookieReset switches them off when the view is released.
 */
package dorbefen

import androidx.compose.ui.draw.clip
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.sizes.SuperTheme

@Composable
fun DorbeFen(
    modifier: Modifier = Modifier,
    onEvent: (String) -> Unit,
    onPageReady: () -> Unit,
    url: String
) {
    // Update reads this state, so setting it to true re-runs update and posts the resetTimer
    // message.
    val resetTimerFlag = remember { mutableStateOf(false) }
    val loadedByUrl = remember { mutableStateOf(false) }

    LocalLifecycleOwner.current.let { lifecycleOwner ->
        DisposableEffect(lifecycleOwner) {
            val observer = PageLifecycleObserver(resetTimerFlag)
            lifecycleOwner.lifecycle.addObserver(observer)
            LifecycleObserverDisposable(lifecycleOwner, observer)
        }
    }

    val sp = SuperTheme.LocalSuperImages.current
    // Only the top corners are rounded
    val modifier0: Modifier = modifier.clip(RoundedCornerShape(topStart = sp.radius.medium, topEnd = sp.radius.medium))

    AndroidView(modifier = modifier0, factory = {
        SeatSelectionWebView(it).apply {
            this.onPageReady = PageReadyFunction(onPageReady)
            this.onEvent = onEvent
            resetTimerFlag.value
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }, update = { webView ->
        // The URL is loaded only once, on the first update
        if (!loadedByUrl.value) {
            webView.loadUrl(url, mutableMapOf("Permissions-Policy" to "ch-ua-form-factor"))
            loadedByUrl.value = true
        }
        resetTimerFlag.value
        if (resetTimerFlag.value) {
            // Cleared before posting, so each time the flag is set produces exactly one message.
            resetTimerFlag.value = false
            webView.evaluateJavascript("javascript:window.postMessage({ type: 'Android', data: 'resetTimer' }, '*');", EvaluateResultCallback())
        }
    }, onRelease = CookieReset)
}
