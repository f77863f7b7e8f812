/*
 * Turns a failed Retrofit response into an exception. The choice depends on the HTTP code, the
 * parsed error list and which exception classes the caller passes in errorType. The error body is
 * read once and parsed into ResponseError entries, and passwordattempts entries are dropped.
 * Ordered checks then run, and the first match wins: OTP timeout, message, retry, sign-in, server,
 * 400, then a plain fallback. applyIdentifierMessage can later rewrite a SignInException's text
 * based on the identifier the user entered.
 */
package app.errors2

import android.content.Context
import app.core.errors.CompositeException
import app.core.errors.GenericException
import app.core.errors.ResponseErrorException
import auth.errors.MessageException
import auth.errors.OtpTimeOutException
import auth.errors.RetryException
import auth.errors.ServerException
import auth.errors.SignInException
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.core.data.models.ResponseError.ErrorField
import ge.tnet.superapp.core.data.models.ResponseError.FieldErrorType
import retrofit2.Response
import com.squareup.moshi.Moshi
import util.validation.isPhoneNumber
import util.validation.isValidEmail
import java.lang.reflect.Type
import java.net.HttpURLConnection
import kotlin.reflect.KClass

class ErrorMapper(private val moshi: Moshi, private val context: Context) {

    companion object {
        @JvmStatic
        fun containsErrorType(
            types: Array<out Any?>,
            targetType: KClass<*>
        ): Boolean {
            // Exact KClass equality only, so a subclass of the wanted type does not match.
            return types.any { it == targetType }
        }
    }

    fun <T : Exception> toException(
        apiResponse: Response<*>,
        vararg errorType: KClass<out T>
    ): Exception {

        val code = apiResponse.code()
        // Stays empty when there is no body or parsing throws, so later branches see zero errors.
        var errors: List<ResponseError> = emptyList()
        val errorBody = apiResponse.errorBody()
        var body: String? = null

        try {
            // The body text is kept so the final fallback can include it.
            body = errorBody?.string()

            val jsonAdapter = BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
            val response =
                body?.let { b -> jsonAdapter.fromJson(b) }

            // Removing passwordattempts changes the counts: [validation, passwordattempts] becomes
            // size 1 and takes the single-error paths below.
            errors = response?.errors?.filterNot { it.type == ResponseError.FieldErrorType.passwordattempts }
                .orEmpty()
        } catch (e: Exception) {
            // Failures are only logged, and mapping continues with whatever errors holds.
            timber.log.Timber.e(e, "toErrors failed")
        }
        // For example, messages ["60"] gives 60. A lone timeout error becomes
        // OtpTimeOutException(60). With other errors present, it becomes a RetryException with 0
        // attempts and 60 as the third argument.
        if (code == 422 && containsErrorType(errorType, OtpTimeOutException::class)&& errors.any { it.type== ResponseError.FieldErrorType.otpsendtimeout }) {
            val error =
                errors.first { it.type == ResponseError.FieldErrorType.otpsendtimeout }
            val e = error.messages.first().toInt()
            return if (errors.size == 1) {
                OtpTimeOutException(e)
            } else {
                RetryException(
                    "გამოიყენეთ ახალი კოდი",
                    0,
                    e
                )
            }
        }
        // Needs exactly one error. An email validation error becomes MessageException with its
        // first message, and any other single error is returned as ResponseErrorException.
        if (code == 422 && containsErrorType(errorType, MessageException::class) && errors.size == 1) {
            val responseException= errors.firstOrNull()?.let { ex -> ResponseErrorException(ex) }
            return responseException?.let { ex ->
                if (ex.responseError.type == ResponseError.FieldErrorType.validation && ex.responseError.field == ResponseError.ErrorField.email) {
                    MessageException(ex.responseError.messages.firstOrNull().orEmpty())
                } else ex
            } ?: Exception("unk")

        } else if (code == 422 && containsErrorType(errorType, RetryException::class)) {
            // The attempt count is read from the second error's first message, defaulting to 2
            // when absent or not numeric. For example, [{["Wrong"]}, {["0"]}] gives 0, which
            // selects the blocked message.
            val attempts = errors.getOrNull(1)?.messages?.getOrNull(0)?.toIntOrNull() ?: 2

            val message = when (attempts) {
                0 -> {
                    context.getString(R.string.error_temporary_blocked)
                }
                else -> {
                    // Uses the server's first message, falling back to the local wrong-code text.
                    errors.getOrNull(0)?.messages?.getOrNull(0)
                        ?: context.getString(R.string.error_otp_wrong_code)
                }
            }
            return RetryException(message, attempts, 0)
        }

        // A 404 gives an unknown field and the generic message, with identifier null until
        // applyIdentifierMessage fills it.
        return if (code == 404 && containsErrorType(errorType, SignInException::class)) {
            SignInException(
                ErrorField.unknown,
                context.getString(R.string.error_unknown),
                null
            )
        } else if (code == 422 && containsErrorType(errorType, SignInException::class)) {
            if (errors.size == 1) {
                // The field comes from a validation-type error, else unknown. A password field
                // gets a localized "incorrect" text, and other fields keep the server message.
                val authError = errors.firstOrNull { it.type == FieldErrorType.validation }
                val field = authError?.field ?: ErrorField.unknown
                val message = if (field == ErrorField.password) {
                    context.getString(
                        R.string.error_incorrect,
                        context.getString(R.string.field_password)
                    )
                } else errors.firstOrNull()?.messages?.firstOrNull() ?: "UNK1"
                SignInException(
                    field,
                    message,
                    null
                )
            } else CompositeException(errors.mapTo(ArrayList()) { error ->
                error.field?.let { signInPageAdapterField ->
                    SignInException(
                        signInPageAdapterField,
                        error.messages.firstOrNull() ?: "UNK2",
                        null
                    )
                }
                    ?: Exception(error.messages.firstOrNull())
            })
        } else if (code == 422 && containsErrorType(errorType, ServerException::class)) {
            val m = errors.firstOrNull()?.messages?.firstOrNull()
            // Only identifier_already_exists is localized. Other messages pass through, or
            // "Unknown" when missing.
            val error = when (m) {
                "identifier_already_exists" -> context.getString(R.string.error_identifier_already_exists)
                else -> m ?: "Unknown"
            }
            ServerException(error)

        } else if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
            GenericException()
        } else Exception("ErrorCode: $code, $body")
    }

    fun applyIdentifierMessage(exception: Exception, identifier: String): Exception {
        // Only SignInException is replaced, keeping its field. The email check runs before the
        // phone check.
        return if (exception is SignInException) {

            val message = if (identifier.isValidEmail()) {
                context.getString(R.string.error_email_address_not_found)
            } else if (identifier.isPhoneNumber()) {
                context.getString(R.string.error_phone_number_not_found)
            } else {
                context.getString(R.string.error_unknown)
            }

            SignInException(exception.field, message, identifier)
        } else exception
    }

}
