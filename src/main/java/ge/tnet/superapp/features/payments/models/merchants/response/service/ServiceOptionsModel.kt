/*
 * Describes one selectable option with a value, a sort order, a label, disabled and primary flags,
 * an optional color, and optional nested child options of the same type.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceOptionsModel(
    @Json(name = "value") val value: String,
    @Json(name = "order") val order: Int,
    @Json(name = "text") val text: String,
    @Json(name = "is_disabled") val isDisabled: Boolean,
    @Json(name = "is_primary") val isPrimary: Boolean,
    @Json(name = "color") val color: String?,
    @Json(name = "children") val children: List<ServiceOptionsModel>?
)
