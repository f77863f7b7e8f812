package errors

import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.models.BaseResponseJsonAdapter
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Turns a failed response of the order-history calls into the [ActivityError] the caller names.
 * The message is the first message of the envelope's errors (or its advanced error), else the
 * body as sent.
 */
class ErrorMapper(private val moshi: Moshi) {
    fun mapError(code: Int, body: String, type: KClass<out ActivityError>): ActivityError {
        val response = try {
            BaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java)).fromJson(body)
        } catch (e: Exception) {
            null
        }
        val message = response?.error?.message
            ?: response?.errors?.firstOrNull()?.messages?.firstOrNull()
            ?: "ErrorCode: $code, $body"
        return when (type) {
            ActivityError.CancelOrderError::class -> ActivityError.CancelOrderError(message)
            else -> ActivityError.OrdersError(message)
        }
    }
}
