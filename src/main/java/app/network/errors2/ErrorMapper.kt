/*
 * Turns an HTTP error status and its raw response body into an exception picked from the types the
 * caller lists as acceptable. The body is parsed into a BaseResponse to get its error list. The
 * status code, the listed types and the error count then choose one branch. Anything unmatched
 * becomes a plain Exception carrying the code and body.
 */
package app.network.errors2

import app.core.errors.CompositeException
import app.core.errors.GenericException
import app.data.errors.ApiException
import app.data.errors.ErrorMessageException
import app.data.errors.FieldErrorException
import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import timber.log.Timber
import java.lang.reflect.Type
import kotlin.reflect.KClass

class ErrorMapper(
    private val moshi: Moshi,
) {

    fun <T : Exception> toException(code: Int, body: String, vararg errorsToCast: KClass<out T>): Exception {
        var errors = emptyList<ResponseError>()
        try {
            val baseResponse: BaseResponse<Any>? = BaseResponseJsonAdapter<Any>(
                moshi,
                arrayOf<Type>(Any::class.java)
            ).fromJson(body)
            // Errors of type passwordattempts are dropped before counting, so a body holding one
            // of those plus one other error counts as a single error.
            errors = baseResponse?.errors?.filter { it.type != ResponseError.FieldErrorType.passwordattempts }
                ?: emptyList()
        } catch (e: Exception) {
            Timber.d(e, "toErrors failed")
        }
        // Branches are tried in order. With 422, one error, and both ErrorMessageException and
        // FieldErrorException listed, ErrorMessageException wins.
        return if (code == 422 && errorsToCast.containsType(ErrorMessageException::class) && errors.size == 1) {
            ErrorMessageException(errors.firstOrNull()?.messages?.firstOrNull())
        } else if (code == 404 && errorsToCast.containsType(FieldErrorException::class) && errors.size == 1) {
            FieldErrorException(
                field = ResponseError.ErrorField.unknown,
                message = errors.firstOrNull()?.messages?.firstOrNull()
            )
        } else if (code == 422 && errorsToCast.containsType(FieldErrorException::class)) {
            if (errors.size == 1) {
                FieldErrorException(
                    field = errors.firstOrNull()?.field ?: ResponseError.ErrorField.unknown,
                    message = errors.firstOrNull()?.messages?.firstOrNull()
                )
            } else {
                // Reached for 422 with zero or several errors. Errors with a field become
                // FieldErrorException, and the rest become plain Exception with their first
                // message.
                CompositeException(
                    errors.map {
                        if (it.field != null) {
                            FieldErrorException(
                                field = it.field,
                                message = it.messages?.firstOrNull()
                            )
                        } else {
                            Exception(it.messages?.firstOrNull())
                        }
                    }.toCollection(ArrayList())
                )
            }
        } else if (code == 422 && errorsToCast.containsType(ApiException::class) && errors.size == 1) {
            ApiException(
                message = errors.firstOrNull()?.messages?.firstOrNull()
            )
        } else if (code == 400 && errorsToCast.containsType(GenericException::class) && errors.isEmpty()) {
            GenericException()
        } else {
            Exception("ErrorCode: $code, $body")
        }
    }

    /**
     * Matches by equality only, so listing a subclass of ApiException does not match the
     * ApiException branch.
     */
    private fun <T> Array<out T>.containsType(something: KClass<*>): Boolean =
        any { it == something }
}
