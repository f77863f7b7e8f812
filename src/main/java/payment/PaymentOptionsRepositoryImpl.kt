/*
 * Fetches payment options through an API client and turns the outcome into a Result. A successful
 * response gives its data list. An HTTP error gives an ApiFailure.Http holding the error body. A
 * thrown Exception is returned as a failure instead of propagating.
 */
package payment

import errors.ApiFailure
import ge.tnet.superapp.features.checkout.payment.option.picker.api.models.PaymentOptionAPIModel
import network.ApiClient
import payments.options.api.PaymentOptionsApi
import timber.log.Timber

class PaymentOptionsRepositoryImpl(
    private val api: ApiClient<*>
): PaymentOptionsRepository{

    override suspend fun fetchPaymentOptions(): Result<List<PaymentOptionAPIModel>> {
        return try {
            // The cast expects the client's service to implement PaymentOptionsApi. A mismatch
            // throws ClassCastException, which the outer catch returns.
            val result = (api.service as PaymentOptionsApi).fetchPaymentOptions()
            try {
                if (result.isSuccessful) {
                    val body = result.body()
                    Timber.tag("paymentOptions")
                    // A null body or null data throws NullPointerException here, which the inner
                    // catch returns as a failure.
                    Timber.d("data: ${body!!.data!!}")
                    Result.success(body.data!!)
                } else {
                    // "Unknown" stands in when the response has no error body.
                    Result.failure(ApiFailure.Http(result.errorBody()?.string() ?: "Unknown"))
                }
            }catch (e: Exception){
                Result.failure(e)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
