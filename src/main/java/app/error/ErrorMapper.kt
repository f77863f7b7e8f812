/*
 * Turns a failed HTTP response's status code and raw body into an exception. Moshi parses the body
 * as a BaseResponse, and a parse failure is only logged and treated as an empty body. An advanced
 * error in the body wins outright. Otherwise the status code and the first field error choose a
 * specific exception, and anything unmatched becomes a plain Exception carrying the code and body.
 */
package app.error

import app.core.errors.AdvancedErrorException
import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.features.payment.exeption.PaymentException
import timber.log.Timber
import java.lang.reflect.Type
import kotlin.reflect.KClass

class ErrorMapper(private val moshi: Moshi) {
    fun <T : Exception> toException(code: Int, body: String, vararg exceptionTypes: KClass<out T>): Exception {
        val baseResponse: BaseResponse<Any>? = try {
            val adapter = BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
            adapter.fromJson(body)
        } catch (ex: Exception) {
            Timber.d(ex, "toErrors failed")
            null
        }
        val errors = baseResponse?.errors
        val advancedError = baseResponse?.error

        if (advancedError != null) return AdvancedErrorException(advancedError)

        val firstError = errors?.firstOrNull()

        // Branches are checked in order, so a 422 whose first error is outofstock gives
        // OutOfStockException even when PaymentException was requested.
        return when {
            code == 422 && errors != null && firstError?.type == ResponseError.FieldErrorType.outofstock ->
                OutOfStockException(errors)

            code == 422 && firstError?.field == ResponseError.ErrorField.payment_id ->
                MissingPaymentIdException()

            code == 400 && firstError?.type == ResponseError.FieldErrorType.global ->
                GlobalErrorException()

            (code == 422 || code == 404 || code == 400) && exceptionTypes.any { it == PaymentException::class } ->
                PaymentException(errors)

            else -> Exception("ErrorCode: $code, $body")
        }
    }
}
