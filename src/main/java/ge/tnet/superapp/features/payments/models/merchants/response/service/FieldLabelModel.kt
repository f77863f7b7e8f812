/*
 * Describes a field's label read from JSON: text and hint are required strings, while placeholder
 * and info may be absent or null.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldLabelModel(
    @Json(name = "text")
    val text: String,
    @Json(name = "hint")
    val hint: String,
    @Json(name = "placeholder")
    val placeholder: String?,
    @Json(name = "info")
    val info: String?
)
