package errors

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.features.railway.api.RailwayResponse
import kotlin.reflect.KClass

/**
 * Turns a failed railway call (status and error body) into the exception of the expected kind.
 * Validation errors of a passenger template name their field as "passengers.<index>.<field>" and
 * become a PassengerValidationException; anything else carries the first message the body holds,
 * or the raw body when it holds none.
 */
class RailwayErrorFactory(private val moshi: Moshi) {

    fun create(code: Int, errorBody: String, kind: KClass<out RailwayError>): Exception {
        val errors = runCatching {
            val type = Types.newParameterizedType(RailwayResponse::class.java, Any::class.java)
            moshi.adapter<RailwayResponse<Any?>>(type).fromJson(errorBody)?.errors
        }.getOrNull().orEmpty()

        if (kind == RailwayError.CreatePassengerTemplate::class && code == 422) {
            val fieldErrors = errors
                .filter { it.type == ResponseError.FieldErrorType.validation }
                .mapNotNull { error ->
                    val parts = error.field.split('.')
                    val index = parts.getOrNull(1)?.toIntOrNull() ?: return@mapNotNull null
                    val field = parts.getOrNull(2) ?: return@mapNotNull null
                    error.messages.map { RailwayException.PassengerFieldError(index, field, it) }
                }
                .flatten()
            if (fieldErrors.isNotEmpty()) return RailwayException.PassengerValidationException(fieldErrors)
        }

        val message = errors.firstOrNull()?.messages?.firstOrNull() ?: errorBody
        return when (kind) {
            RailwayError.CreatePassengerTemplate::class -> RailwayError.CreatePassengerTemplate(message)
            RailwayError.Subscribe::class -> RailwayError.Subscribe(message)
            else -> RailwayError.General(message)
        }
    }
}
