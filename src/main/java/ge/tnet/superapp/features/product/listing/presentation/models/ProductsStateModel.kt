/*
 * Carries the display data for one product entry in the listing.
 */
package ge.tnet.superapp.features.product.listing.presentation.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel

/**
 * canAddToCart defaults to false, so callers that omit it get an entry that cannot be added.
 */
data class ProductsStateModel(
    val id: String,
    val title: String,
    val description: String?,
    val canAddToCart: Boolean = false,
    val badges: List<PromoBadgeAPIModel>,
    val images: List<ImageModel>,
)
