/*
 * Holds a required title and value string pair, neither nullable.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAdditionalDataItemModel(
    val title: String,
    val value: String,
)
