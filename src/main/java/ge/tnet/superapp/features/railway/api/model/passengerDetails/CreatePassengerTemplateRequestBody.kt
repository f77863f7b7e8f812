/*
 * Request body that sends passenger entries together with the payment id they belong to.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePassengerTemplateRequestBody(
    val passengers: List<CreateTemplateAPIModel>,
    @Json(name = "payment_id") val paymentId: String
)
