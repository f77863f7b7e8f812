/*
 * Outcomes of the Google Pay sheet as actions: success with the payment data, an error status,
 * cancellation or an internal error.
 */
package ge.tnet.superapp.features.payment.gpay

import app.ui.action2.Action
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData

sealed class GPayResult(actionId: String?) : Action(actionId) {
    data class Success(val data: PaymentData) : GPayResult("Success")
    data class ResultError(val status: Status) : GPayResult("ResultError")
    object Canceled : GPayResult("Canceled")
    object InternalError : GPayResult("InternalError")
}
