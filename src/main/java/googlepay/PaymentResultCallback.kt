package googlepay

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import ge.tnet.superapp.features.payment.gpay.GPAYOperator
import ge.tnet.superapp.features.payment.gpay.GPayResult

/**
 * The Google Pay sheet's result, sent on the operator's bus as a [GPayResult]: paid data as
 * Success (which the operator turns into a checkout with the card token), a cancel, an internal
 * error, or any other status (Google Pay unavailable, ...) as ResultError.
 */
class PaymentResultCallback(private val operator: GPAYOperator) : ActivityResultCallback<ApiTaskResult<PaymentData>> {

    override fun onActivityResult(result: ApiTaskResult<PaymentData>) {
        val data = result.result
        val action = when {
            result.status.statusCode == CommonStatusCodes.SUCCESS && data != null -> GPayResult.Success(data)
            result.status.statusCode == CommonStatusCodes.CANCELED -> GPayResult.Canceled
            result.status.statusCode == CommonStatusCodes.INTERNAL_ERROR -> GPayResult.InternalError
            else -> GPayResult.ResultError(result.status)
        }
        operator.actionDispatcher.dispatch(action)
    }
}
