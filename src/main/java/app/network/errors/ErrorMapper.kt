/*
 * Turns a failed Retrofit response into an exception by parsing its error body with Moshi. A 422
 * response yields a ValidationException only when that type is among the requested ones and the
 * body holds a validation error. Every other case returns a plain Exception carrying the first
 * message of the first error, or a null message.
 */
package app.network.errors

import app.payment.exception.ValidationException
import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import retrofit2.Response
import timber.log.Timber
import java.lang.reflect.Type
import kotlin.reflect.KClass

class ErrorMapper(
    private val moshi: Moshi
) {

    @Suppress("NestedBlockDepth")
    fun <T: Exception> toException(response: Response<*>, vararg exceptionTypes: KClass<out T>): Exception {
        val code = response.raw().code
        // A missing or unparsable body is logged and treated as having no errors; errors of type
        // passwordattempts are always dropped.
        val errors = try {
            val content = response.errorBody()?.string()
            val adapter = BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
            content?.let { adapter.fromJson(it) }?.errors
                ?.filter { it.type != ResponseError.FieldErrorType.passwordattempts }
        } catch (e: Exception) {
            Timber.d(e, "toErrors failed")
            null
        } ?: emptyList()

        if (code == 422) {

            if(exceptionTypes.any { it == ValidationException::class }) {
                val validationError = errors.firstOrNull { it.type == ResponseError.FieldErrorType.validation }

                if (validationError != null) {
                    return ValidationException(
                        validationError.messages.first(),
                        validationError.messages,
                        validationError.field?.name ?: ""
                    )
                }

                return Exception(errors.firstOrNull()?.messages?.firstOrNull())
            }
        }

        return Exception(errors.firstOrNull()?.messages?.firstOrNull())
    }
}
