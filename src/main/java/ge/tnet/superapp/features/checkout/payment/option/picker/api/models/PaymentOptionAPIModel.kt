/*
 * Describes one payment option in JSON form, mapping snake_case keys such as uuid, is_main and
 * sub_type onto properties; only subType may be null or absent.
 */
package ge.tnet.superapp.features.checkout.payment.option.picker.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOptionAPIModel(
    @Json(name = "uuid") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "is_main") val isMain: Boolean,
    @Json(name = "icon") val iconUrl: String,
    @Json(name = "sub_type") val subType: String? = null
)
