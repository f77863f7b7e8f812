/*
 * One product line in checkout: id, title, price description and price are required strings, while
 * media, quantity and promo badges are optional and default to null.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutProductItemModel(
    val id: String,
    val title: String,
    @Json(name = "price_description")
    val description: String,
    val media: List<CheckoutDetailsMediaModel>? = null,
    val quantity: String? = null,
    val price: String,
    val badges: List<PromoBadgeAPIModel>? = null,
)
