/*
 * Data for a checkout details reply: a list of detail entries plus the full amount as text.
 */
package ge.tnet.superapp.features.payment.models.checkout.details.response

import ge.tnet.superapp.features.payment.models.checkout.details.DetailsModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDetailsResponse(
    val items: List<DetailsModel>,

    val full_amount: String
)
