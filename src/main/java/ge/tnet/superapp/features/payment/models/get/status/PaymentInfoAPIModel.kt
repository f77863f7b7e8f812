/*
 * Payment info block of the status response; every field is required, and the JSON key
 * destination_title maps to destinationTitle.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfoAPIModel(
    val id: String,
    val title: String,
    val description: String,
    @Json(name = "destination_title")
    val destinationTitle: String,
    val destination: PaymentInfoDestinationAPIModel
)
