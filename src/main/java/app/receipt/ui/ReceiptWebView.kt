/*
 * Hosts the receipt page in a WebView that WebViewFactory builds once with the dispatcher and the
 * copied-text message, and loads the URL in the update step.
 */
package app.receipt.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import ge.tnet.superapp.R
import app.ui.action2.ActionHandlerLocal
@Composable
fun ReceiptWebView(
    modifier: Modifier = Modifier,
    onPageReady: () -> Unit,
    url: String,
) {
    val eventSink = ActionHandlerLocal.current
    val data = stringResource(R.string.order_details_text_is_copied)
    val context = LocalContext.current
    // Because update is wrapped in remember(url), one LoadUrlAction is kept per URL, so loadUrl
    // reruns only when the URL changes and not on each recomposition.
    AndroidView(
        factory = WebViewFactory(
            context,
            onPageReady,
            eventSink,
            data,
        ),
        modifier = modifier.fillMaxSize(),
        update = remember(url) {
            LoadUrlAction(
                url,
            )
        },
    )
}
