/*
 * Top-level request sending a payment id as "payment_id" with the chosen options per product.
 */
package ge.tnet.superapp.features.wowchy.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateChooseOptionsRequest(
    @Json(name = "payment_id") val paymentId: String,
    val products: List<ChooseOptionsAPIModel>
)
