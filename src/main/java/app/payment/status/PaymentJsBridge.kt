/*
 * Receives messages from a WebView page's JavaScript and runs the payment-done callback only when
 * the message is exactly "PAYMENT_DONE". Any other message is ignored.
 */
package app.payment.status

import android.webkit.JavascriptInterface
import timber.log.Timber

class PaymentJsBridge(private val onPaymentDone: () -> Unit) {

    @JavascriptInterface
    fun dispatch(data: String) {
        when (data) {
            "PAYMENT_DONE" -> {
                Timber.tag("PAYMENT_DONE")
                Timber.v(data)
                onPaymentDone()
            }
        }
    }
}
