/*
 * Immutable product state for checkout options, bundling price, optional installment, promo
 * badges, flags and images.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

import ge.tnet.superapp.core.api.model.image.ImageModel

/**
 * Callers may omit canAddToCart, which is then false, and flags and maximumQuantity, which are
 * then null.
 */
data class ProductStateModel(
    val id: String,
    val title: String?,
    val price: ProductPriceStateModel,
    val location: String?,
    val installment: ProductInstallmentStateModel?,
    val description: String?,
    val canAddToCart: Boolean = false,
    val badges: List<PromoBadgeStateModel>,
    val flags: FlagsStateModel? = null,
    val images: List<ImageModel>,
    val maximumQuantity: Int? = null
)
