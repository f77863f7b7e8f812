package customerrepository

import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.features.checkout.api.CustomerDetailsApi
import ge.tnet.superapp.features.checkout.api.models.request.CreateCustomerDetailsRequestBody
import ge.tnet.superapp.features.checkout.api.models.response.customerDetails.CustomerDetailsResponse
import ge.tnet.superapp.features.payment.exeption.PaymentException
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * A payment's customer details over [CustomerDetailsApi]. A refused call fails with the server's
 * errors (a [PaymentException], whose message is theirs); a call that could not be made fails with its exception.
 */
class CustomerDetailsRepository internal constructor(
    private val api: CustomerDetailsApi,
    private val moshi: Moshi,
) {
    internal suspend fun getCustomerDetails(paymentId: String): Result<List<CustomerDetailsResponse>> =
        call { api.getCustomerDetails(paymentId) }

    /** [payload] is each customer's filled fields under the customer's id. */
    internal suspend fun createCustomerDetails(paymentId: String, payload: Map<String, Map<String, String>>): Result<Boolean> =
        call { api.createCustomerDetails(CreateCustomerDetailsRequestBody(paymentId, payload)) }.map { it.result }

    private suspend fun <T> call(request: suspend () -> Response<BaseResponse<T>>): Result<T> = try {
        val response = request()
        val data = response.body()?.data
        if (response.isSuccessful && data != null) Result.success(data)
        else Result.failure(PaymentException(runCatching {
            BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java)).fromJson(response.errorBody()?.string().orEmpty())?.errors
        }.getOrNull()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
