/*
 * Carries the errors of a 422 out-of-stock response. Its message joins each error's first message
 * with newlines and skips errors that have none, or reads Empty when the list is null or empty.
 */
package app.error

import ge.tnet.superapp.core.data.models.ResponseError

class OutOfStockException(@Suppress("MemberVisibilityCanBePrivate") val errors: List<ResponseError>?) : Exception() {
    override val message: String
        get() = when {
            errors.isNullOrEmpty() -> "Empty"
            else -> errors
                .filter { it.messages.firstOrNull() != null }
                .joinToString(separator = "\n") { it.messages.first() }
        }
}
