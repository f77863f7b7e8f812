/*
 * Holds one receiver-information input field from a checkout response: its payload key, an
 * optional prefilled value and placeholder, field and data type strings, and optional validation
 * strings, all read through a generated Moshi adapter.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType

@JsonClass(generateAdapter = true)
data class CheckoutReceiverInfoInputItemModel(
    @Json(name = "payload_key")
    val payLoadType: CheckoutPayLoadType,
    val value: String? = null,
    val placeholder: String? = null,
    @Json(name = "field_type")
    val fieldType: String,
    @Json(name = "data_type")
    val dataType: String,
    @Json(name = "field_validations")
    val fieldValidations: List<String>? = null
)
