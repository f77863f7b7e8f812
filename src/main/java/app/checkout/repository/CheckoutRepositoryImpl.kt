/*
 * Implements CheckoutRepository over PaymentCheckoutClient, turning each HTTP response into a
 * Result. A successful response yields the payload's data field. A non-success status goes to
 * errorMapper with the status code, the error body text (or "Unknown") and
 * PaymentException::class. Any exception thrown on the way, including from the !! unwraps and
 * casts, is returned as a failure instead of propagating. The two detail calls also log the
 * payload at warn level under a fixed Timber tag.
 */
package app.checkout.repository

import app.error.ErrorMapper
import app.payment.checkout.PaymentCheckoutClient
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsResponse
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutPaymentResponse
import ge.tnet.superapp.features.payment.exeption.PaymentException
import retrofit2.Response
import timber.log.Timber

class CheckoutRepositoryImpl(
    private val api: PaymentCheckoutClient,
    private val errorMapper: ErrorMapper
) : CheckoutRepository {

    override suspend fun checkoutDetails(
        checkoutId: String,
    ): Result<CheckoutDetailsResponse> {
        return try {
            // The checkout id is sent as paymentId through api.checkoutService.
            val response: Response<BaseResponse<CheckoutDetailsResponse>> =
                api.checkoutService.getCheckoutDetails(
                    paymentId = checkoutId
                )

            if (response.isSuccessful) {
                val data = response.body()
                val forest = Timber.Forest
                // A Timber tag is used by the next log call on this thread, so it is set directly
                // before w.
                forest.tag("getPaymentsDashboard")
                data!!.data?.let {
                    forest.w("data: $it")
                }
                // A null body or a null data field throws here, and the catch below returns that
                // as a failure.
                Result.success(data.data!!)
            } else {
                // The server's refusal goes through errorMapper as checkout() does, so its message
                // is the envelope's errors[] messages.
                Result.failure(errorMapper.toException(response.code(), response.errorBody()?.string() ?: "Unknown", PaymentException::class))
            }
        } catch (e: Exception) {
            // Network and parsing exceptions from the call end up here as well.
            Result.failure(e)
        }
    }

    override suspend fun checkoutAdditionalData(
        checkoutId: String,
        queryMap: Map<String, String>
    ): Result<CheckoutDetailsResponse> {
        return try {
            // Same flow as checkoutDetails, but the extra queryMap is sent as payload.
            val response = api.checkoutService.getCheckoutAdditionalData(
                paymentId = checkoutId,
                payload = queryMap
            )
            if (response.isSuccessful) {
                val data = response.body()
                val forest = Timber.Forest
                forest.tag("getPaymentsDashboard")
                data!!.data?.let {
                    forest.w("data: $it")
                }
                Result.success(data.data!!)
            } else {
                Result.failure(errorMapper.toException(response.code(), response.errorBody()?.string() ?: "Unknown", PaymentException::class))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun checkout(
        checkoutId: String,
        queryMap: Map<String, String>
    ): Result<CheckoutPaymentResponse> {
        return try {
            // The payment is submitted directly on api, not through checkoutService, with queryMap
            // as form fields.
            val response = api.submitPayment(
                paymentId = checkoutId,
                fields = queryMap
            )
            if (response.isSuccessful) {
                // The body is cast to BaseResponse<*> and its data to CheckoutPaymentResponse. A
                // null body, null data or a different type throws, and the catch turns it into a
                // failure.
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as CheckoutPaymentResponse)
            } else {
                Result.failure(
                    errorMapper.toException(
                        code = response.code(),
                        body = response.errorBody()?.string() ?: "Unknown",
                        PaymentException::class
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
