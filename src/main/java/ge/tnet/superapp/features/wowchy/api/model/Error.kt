/*
 * Carries one field-level error: its type, an optional field name, and its messages.
 */
package ge.tnet.superapp.features.wowchy.api.model

import com.squareup.moshi.JsonClass

import ge.tnet.superapp.core.data.models.ResponseError

@JsonClass(generateAdapter = true)
data class Error(
    val type: ResponseError.FieldErrorType,
    val field: String?,
    val messages: List<String>
)
