/*
 * Maps a product JSON object to Kotlin properties; only can_add_to_cart, flags and
 * maximum_quantity have defaults, so the generated adapter needs its reflective constructor only
 * when one of those keys is absent.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel

@JsonClass(generateAdapter = true)
data class ProductAPIModel(
    val id: String,
    val title: String?,
    val price: ProductPriceAPIModel,
    val location: String?,
    val installment: ProductInstallmentAPIModel?,
    val description: String?,
    @Json(name = "can_add_to_cart")
    val canAddToCart: Boolean = false,
    val badges: List<PromoBadgeAPIModel>,
    val flags: FlagsAPIModel? = null,
    val images: List<ImageModel>,
    @Json(name = "maximum_quantity")
    val maximumQuantity: Int? = null,
)
