/*
 * Turns an HTTP error status and its raw response body into an exception. The body is parsed for
 * its error list, with password-attempt entries dropped. A 422 gives a generic exception carrying
 * the first validation message, a 400 gives a BadRequestException, and any other code gives a
 * generic exception quoting the code and body.
 */
package app.errors5

import com.squareup.moshi.Moshi
import errors.ApiException
import exceptions.BadRequestException
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import java.lang.reflect.Type
import kotlin.reflect.KClass
import timber.log.Timber

class ApiErrorParser(val moshi: Moshi) {
    fun <T : Exception> toException(code: Int, body: String, vararg reasons: KClass<out T>): Exception {
        var errors: List<ResponseError> = emptyList()
        try {
            errors = BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
                .fromJson(body)?.errors?.filter { it.type != ResponseError.FieldErrorType.passwordattempts }
                .orEmpty()
        } catch (e: Exception) {
            // A body that cannot be parsed leaves errors empty, so a 422 then falls back to the
            // text "ErrorCode: 422, " followed by the body.
            Timber.d(e, "toErrors failed")
        }
        return when (code) {
            422 -> {
                val error = errors.filter { it.type == ResponseError.FieldErrorType.validation }.firstOrNull()?.messages?.firstOrNull() ?: "ErrorCode: $code, $body"
                ApiException.Generic(error)
            }
            400 -> {
                BadRequestException()
            }
            else -> ApiException.Generic("ErrorCode: $code, $body")
        }
    }
}
