package address

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.payment.status.PaymentJsBridge

/**
 * The bank's card page of the add-card sheet: a WebView with JavaScript on and the app's page
 * bridge as `Android`. [onSuccess] runs when the page reports the payment done through the bridge,
 * [onFailure] each time a page finishes loading ([WebPageClient]; the sheet takes it as the page
 * being ready).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PaymentWebView(
    modifier: Modifier = Modifier,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    url: String,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebPageClient(onFailure)
                webChromeClient = EmptyWebChromeClient()
                addJavascriptInterface(PaymentJsBridge(ActionWrapper(onSuccess)), "Android")
                loadUrl(url)
            }
        },
        modifier = modifier,
    )
}
