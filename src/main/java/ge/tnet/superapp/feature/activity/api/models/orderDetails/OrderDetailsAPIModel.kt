/*
 * Holds an order's id, title and checkout items, which the JSON must supply, plus three optional
 * detail sections that default to null when their snake_case keys are absent.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsAPIModel(
    val id: String,
    val title: String,
    @Json(name = "checkout_items") val checkoutItems: CheckoutInformationSectionAPIModel,
    @Json(name = "payment_details") val paymentDetails: AdditionalDetailsSectionAPIModel? = null,
    @Json(name = "receiver_info") val receiverInfo: AdditionalDetailsSectionAPIModel? = null,
    @Json(name = "extra_details") val extraDetails: AdditionalDetailsSectionAPIModel? = null
)
