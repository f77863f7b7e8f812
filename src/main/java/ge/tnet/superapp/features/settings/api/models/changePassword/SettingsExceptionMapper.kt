/*
 * Turns failed Retrofit responses from password-change requests into exceptions that carry text
 * ready to show. map reads the HTTP status. Only for 422 with ChangePasswordException among the
 * expected types does it parse the error body through toErrors, which decodes the shared
 * base-response JSON and drops attempt-counter errors. A single remaining error becomes one
 * ChangePasswordException, and any other count becomes a CompositeException. Context supplies
 * localized strings, and Moshi supplies the adapters for the body.
 */
package ge.tnet.superapp.features.settings.api.models.changePassword

import android.content.Context
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.features.settings.api.models.changePassword.exceptions.ChangePasswordException
import ge.tnet.superapp.features.settings.api.models.changePassword.exceptions.PasswordsDoNotMatchPasswordException
import app.core.errors.CompositeException
import java.lang.reflect.Type
import timber.log.Timber
import kotlin.reflect.KClass
import com.squareup.moshi.Moshi
import retrofit2.Response

class SettingsExceptionMapper(
    private val moshi: Moshi,
    private val context: Context
) {

  /**
   * True only when kClass equals one of expectedTypes exactly; a subclass listed there does not
   * match.
   */
  private fun isExpected(
      expectedTypes: Array<out KClass<*>>,
      kClass: KClass<*>
  ): Boolean {
    for (e in expectedTypes) {
      if (e == kClass) return true
    }
    return false
  }

  /**
   * Reading the error body consumes it. Any failure while reading or parsing is logged and yields
   * an empty list, so callers never receive a parse exception.
   */
  private fun toErrors(response: Response<*>): List<ResponseError> {
    var errors = listOf<ResponseError>()
    try {
      val body = response.errorBody()?.string()
      val adapter = BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
      val baseResponse = if (body != null) adapter.fromJson(body) else null
      // Attempt-counter errors are not shown to the user
      errors = baseResponse?.errors?.filter {
        it.type != ResponseError.FieldErrorType.passwordattempts && it.type != ResponseError.FieldErrorType.otpcheckattempts
      }.orEmpty()
    } catch (e: Exception) {
      Timber.d(e, "toErrors failed")
    }
    return errors
  }

  /**
   * Each error's messages are joined by newlines, and errors are separated by newlines too. Errors
   * [a,b] and [c] give "a\nb\nc", and an error without messages adds an empty line.
   */
  private fun toMessage(response: Response<*>): String {
    return toErrors(response).joinToString(separator = "\n") { error ->
      error.messages?.joinToString("\n") { it }.orEmpty()
    }
  }

  fun <T : Exception> map(
      response: Response<*>,
      vararg expectedTypes: KClass<T>
  ): Exception {
    val expectedError: Exception
    val statusCode = response.raw().code
    if (statusCode == UNPROCESSED_ENTITY && isExpected(expectedTypes, ChangePasswordException::class)) {
      val errors = toErrors(response)
      // With exactly one error, the field comes from a validation-type error or falls back to
      // unknown. A password field gets the localized "incorrect" text, and any other field keeps
      // the server's first message.
      if (errors.size == 1) {
        val field = errors.firstOrNull { it.type == ResponseError.FieldErrorType.validation }?.field
            ?: ResponseError.ErrorField.unknown
        val message = if (field == ResponseError.ErrorField.password) {
          context.getString(R.string.error_incorrect, context.getString(R.string.field_password))
        } else {
          errors.firstOrNull()?.messages?.firstOrNull() ?: "UNK1"
        }
        return ChangePasswordException(field, message)
      } else {
        // This branch covers zero or several errors. Each error with a field becomes a
        // ChangePasswordException and the rest become plain Exceptions, so an empty list gives a
        // CompositeException with no entries.
        expectedError = CompositeException(ArrayList(errors.map {
          if (it.field != null) {
            ChangePasswordException(it.field!!, it.messages?.firstOrNull() ?: "UNK2")
          } else {
            Exception(it.messages?.firstOrNull())
          }
        }))
      }
    } else {
      // Any other status, or a 422 without ChangePasswordException expected, keeps the status code
      // and the raw body text.
      expectedError = Exception("ErrorCode: $statusCode, ${response.errorBody()?.string()}")
    }
    return expectedError
  }
  companion object {
    /**
     * HTTP 422 Unprocessable Entity, the only status map parses for field errors.
     */
    const val UNPROCESSED_ENTITY = 422
  }

  /**
   * Client-side mismatch error, built without any response.
   */
  fun passwordsDoNotMatch() = PasswordsDoNotMatchPasswordException(context)

}
