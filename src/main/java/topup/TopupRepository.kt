/*
 * Sends a phone top-up request and turns the outcome into a Result. A successful response yields
 * its data, while an error response has its body parsed by toErrors and the first error mapped to
 * an exception. An exception thrown by the call itself becomes a failure directly.
 */
package topup

import android.content.Context
import app.core.errors.MessageException
import app.payments.api.PaymentsApi
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.features.payments.models.FillPhoneRequestBody
import ge.tnet.superapp.features.payments.models.FillPhoneResponse
import retrofit2.Response
import timber.log.Timber
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class TopupRepository(
    val api: PaymentsApi,
    val moshi: Moshi,
    val context: Context
) {

    suspend fun fillPhone(
        phone: String,
        amount: Double,
        comment: String
    ): Result<FillPhoneResponse> {
        val response = try {
            api.fillPhone(FillPhoneRequestBody(phone, amount, comment))
        } catch (e: Exception) {
            return Result.failure(e)
        }

        // A successful status with no body or no data still fails, so a success always carries a
        // FillPhoneResponse.
        if (response.isSuccessful) {
            val data = response.body()?.data
                ?: return Result.failure(IllegalStateException("Response body or data is null"))
            return Result.success(data)
        }

        return try {
            val errors = toErrors(response)
            val firstError: ResponseError? = errors.firstOrNull()

            // Only a global-type first error gets the localized title. With no errors, firstError
            // is null and the else branch yields a Throwable with a null message.
            if (firstError?.type == ResponseError.FieldErrorType.global) {
                val title = context.getString(R.string.topup_error_transaction_failed)
                val message = firstError.messages?.firstOrNull() ?: "Unk"
                Result.failure(MessageException(title, message))
            } else {
                val firstErrorMessage = firstError?.messages?.firstOrNull()
                Result.failure(Throwable(firstErrorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Parses the error body with the BaseResponse adapter. A missing body yields an empty list,
     * and any read or parse exception is logged and also yields an empty list.
     */
    fun toErrors(response: Response<*>): List<ResponseError> {
        var errors: List<ResponseError> = emptyList()
        try {
            val errorJson = response.errorBody()?.string()
            val adapter = BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
            val body: BaseResponse<Any>? = if (errorJson != null) adapter.fromJson(errorJson) else null
            body?.errors?.let { errors = it }
        } catch (e: Exception) {
            Timber.e(e, "toErrors failed")
        }
        return errors
    }

}
