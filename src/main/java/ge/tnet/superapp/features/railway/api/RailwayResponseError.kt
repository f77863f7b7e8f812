/*
 * One field-level error from the railway API. Its type, field name and message list are all
 * required and non-null.
 */
package ge.tnet.superapp.features.railway.api

import ge.tnet.superapp.core.data.models.ResponseError
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RailwayResponseError(
    val type: ResponseError.FieldErrorType,
    val field: String,
    val messages: List<String>,
)
