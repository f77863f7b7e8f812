/*
 * Converts a failed Retrofit response into an exception. The error body is parsed with Moshi into
 * response errors, leaving out password-attempt ones. On a 422 status, if the caller lists
 * ValidationException among the accepted types and validation errors exist, a ValidationException
 * holding every field's messages is returned. Otherwise a plain Exception is returned.
 */
package app.validation

import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import java.lang.reflect.Type
import kotlin.reflect.KClass
import retrofit2.Response
import timber.log.Timber

class ErrorMapper(private val moshi: Moshi) {
    fun <T : Exception> toException(
        apiResponse: Response<*>,
        vararg types: KClass<out T>
    ): Exception {
        val statusCode = apiResponse.raw().code

        // Reading or parsing failures are logged at debug level and leave the list empty, which
        // sends control to the plain-Exception fallback.
        val errors: List<ResponseError> = try {
            val body = apiResponse.errorBody()?.string()
            val adapter = BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
            val baseResponse: BaseResponse<Any>? = body?.let { adapter.fromJson(it) }
            baseResponse
                ?.errors
                ?.filter { it.type != ResponseError.FieldErrorType.passwordattempts }
                ?: emptyList()
        } catch (e: Exception) {
            Timber.d(e, "toErrors failed")
            emptyList()
        }

        // Validation errors are only mapped when the caller accepts a ValidationException
        if (statusCode == 422 && types.any { it == ApiException.ValidationException::class }) {
            val validationErrors = errors.filter { it.type == ResponseError.FieldErrorType.validation }

            if (validationErrors.isNotEmpty()) {
                // The message is the first text of the first validation error; a field with no
                // name becomes an empty string.
                return ApiException.ValidationException(
                    message = validationErrors.first().messages.first(),
                    errors = validationErrors.map { error ->
                        ValidationExceptionModel(
                            field = error.field?.name.orEmpty(),
                            messages = error.messages,
                        )
                    }
                )
            }
        }

        return Exception(errors.firstOrNull()?.messages?.firstOrNull())
    }
}
