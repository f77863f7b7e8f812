package app.payment.status

import android.webkit.ValueCallback

/**
 * The result of the ticket page's resetTimer script, which the page answers by posting its own
 * event; the script's return value itself carries nothing, so it is dropped.
 */
class ResetTimerResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}
