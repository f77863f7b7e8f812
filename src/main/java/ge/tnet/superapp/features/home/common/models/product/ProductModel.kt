/*
 * Holds one product as read from JSON by ProductModelJsonAdapter. id, title, price, badges and
 * images are required, and the snake_case keys map to camelCase properties. canAddToCart, flags
 * and maximumQuantity fall back to false, null and null when their keys are absent.
 */
package ge.tnet.superapp.features.home.common.models.product

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductModel(
	val id: String,
	val title: String,
	val price: ProductPriceModel,
	val location: String?,
	val installment: ProductInstalmentModel?,
	val description: String?,
	@Json(name = "can_add_to_cart")
	val canAddToCart: Boolean = false,
	val badges: List<PromoBadgeAPIModel>,
	val flags: FlagsAPIModel? = null,
	val images: List<ImageModel>,
	@Json(name = "maximum_quantity")
	val maximumQuantity: Int? = null
)
