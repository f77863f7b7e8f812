/*
 * One selectable option in a checkout form list; data_key must match one of the enum's wire names,
 * while icon_url and price may be null.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class CheckoutFormDetailsItemAPIModel(
    val id: String,
    @Json(name = "data_key") val dataKey: CheckoutFormDetailsItemAPIType,
    @Json(name = "icon_url") val iconUrl: String?,
    val price: String?,
    val value: String,
    val title: String
)
