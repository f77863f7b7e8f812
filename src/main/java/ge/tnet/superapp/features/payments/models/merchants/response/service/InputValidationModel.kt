/*
 * Holds an input's validation rules from JSON: an optional format string and required minimum and
 * maximum lengths.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputValidationModel(
    @Json(name = "format")
    val format: String?,
    @Json(name = "min_length")
    val min_length: Int,
    @Json(name = "max_length")
    val max_length: Int
)
