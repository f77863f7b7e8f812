/*
 * Immutable snapshot of a product's details state: text, price, merchant, images, badges, tabs and
 * cart data. Being a data class, it gets value equality and copy, so an updated state can be built
 * from an old one with copy.
 */
package ge.tnet.superapp.features.product.details.presentation.product.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.features.dashboard.presentation.product.models.ProductItemMerchantModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel
import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel

/**
 * The eight trailing nullable flags and extras default to null, so callers may omit them; every
 * other field, nullable or not, must be passed.
 */
data class ProductItemStateModel(
    val title: String,
    val description: String?,
    val merchant: ProductItemMerchantModel?,
    val price: ProductPriceModel,
    val tabs: List<ProductItemTabsModel>,
    val isTabsAvailable: Boolean,
    val canAddToCart: Boolean,
    val cartAmount: Int,
    val badges: List<PromoBadgeModel>,
    val images: List<ImageModel>,
    val nextAction: String,
    val dynamicLink: String,
    val primaryButtonTitle: String?,
    val showShareButton: Boolean? = null,
    val displayTabs: Boolean? = null,
    val isMysteryBox: Boolean? = null,
    val hasSimilarProducts: Boolean? = null,
    val promotionBannerImage: String? = null,
    val webViewUrl: String,
    val maximumQuantity: Int? = null,
    val queueEventId: String?,
)
