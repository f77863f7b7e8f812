package app.payment.status

import android.webkit.JavascriptInterface
import logging.Logger

class PaymentJsBridge(private val onPaymentDone: () -> Unit) {

    @JavascriptInterface
    fun dispatch(data: String) {
        // Only the exact "PAYMENT_DONE" message logs and fires the callback; any other data is
        // ignored.
        when (data) {
            "PAYMENT_DONE" -> {
                Logger.tag("PAYMENT_DONE")
                Logger.v(data)
                onPaymentDone()
            }
        }
    }
}
