/*
 * Describes the JSON shape of a product's details so that Moshi can turn a response body into one
 * immutable value, including its nested price, merchant, tabs, images and promotion data.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.features.home.common.models.product.FlagsAPIModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel

/**
 * Moshi generates an adapter from this constructor. Non-null properties without defaults must be
 * present and non-null, or parsing fails. The properties with a null default stay null when their
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class ProductItemModel(
    val id: String,
    val title: String,
    val description: String?,
    val merchant: ProductItemMerchantAPIModel?,
    val price: ProductPriceModel,
    val badges: List<PromoBadgeAPIModel>,
    @Json(name = "can_add_to_cart") val canAddToCart: Boolean,
    @Json(name = "cart_amount") val cartAmount: Int,
    val tabs: List<ProductItemTabsModel>,
    val images: List<ImageModel>,
    @Json(name = "next_action")val nextAction: String,
    @Json(name = "dynamic_link") val dynamicLink: String?,
    @Json(name = "primary_button_title") val primaryButtonTitle: String?,
    val flags: FlagsAPIModel? = null,
    @Json(name = "promotion_banner") val promotionBanner: PromotionBannerModel? = null,
    @Json(name = "webview_url") val webViewUrl: String?,
    @Json(name = "maximum_quantity") val maximumQuantity: Int? = null,
    @Json(name = "queue_event_id") val queueEventId: String?
)
