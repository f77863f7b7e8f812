/*
 * Structured error body parsed by a generated Moshi adapter, where only field may be absent or
 * null.
 */
package ge.tnet.superapp.core.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvancedError(
    val type: ResponseError.FieldErrorType,
    val field: ResponseError.ErrorField?,
    val title: String,
    val message: String,
)
