/*
 * Turns a failed Retrofit response into an exception. The error body is parsed with Moshi into a
 * list of response errors. The status code and the exception types the caller accepts then decide
 * whether a MessageException or a plain Exception comes back.
 */
package app.api.errors

import app.navigation.errors.NavigationException
import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import java.lang.reflect.Type
import kotlin.reflect.KClass
import retrofit2.Response
import timber.log.Timber

class ApiErrorMapper(
    private val moshi: Moshi,
) {
    fun <T : Exception> toException(
        apiResponse: Response<*>,
        vararg types: KClass<out T>
    ): Exception {
        val statusCode = apiResponse.raw().code

        // Any failure while reading or parsing the body is logged and yields an empty list, and
        // password-attempt errors are dropped from the result.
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

        // Validation errors are only mapped when the caller accepts a MessageException
        if (statusCode == 422 && types.any { it == NavigationException.MessageException::class }) {
            val validationErrors = errors.filter { it.type == ResponseError.FieldErrorType.validation }

            if (validationErrors.isNotEmpty()) {
                return NavigationException.MessageException(
                    validationErrors.first().messages.first(),
                )
            }
        }

        // Fallback, for example a 400, or a 422 with no validation errors: the message is the
        // first text of the first remaining error, or null when there is none.
        return Exception(errors.firstOrNull()?.messages?.firstOrNull())
    }
}
