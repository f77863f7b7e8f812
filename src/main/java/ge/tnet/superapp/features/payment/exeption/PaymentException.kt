/*
 * Wraps a list of response errors; the message joins each error's first message, one per line, or
 * reads "Empty" when there are none.
 */
package ge.tnet.superapp.features.payment.exeption

import androidx.annotation.Keep
import ge.tnet.superapp.core.data.models.ResponseError

@Keep
data class PaymentException(val errors: List<ResponseError>? = null) : Exception() {
    override val message: String
        get() = when {
            errors.isNullOrEmpty() -> "Empty"
            else -> errors.filter { it.messages.firstOrNull() != null }
                .joinToString("\n") { it.messages.first() }
        }
}
