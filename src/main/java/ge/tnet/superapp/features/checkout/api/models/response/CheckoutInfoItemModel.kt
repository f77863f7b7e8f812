/*
 * Holds one checkout info entry as a required id and title pair.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInfoItemModel(
    val id: String,
    val title: String
)
