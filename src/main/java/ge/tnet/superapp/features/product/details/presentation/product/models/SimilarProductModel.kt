package ge.tnet.superapp.features.product.details.presentation.product.models

import ge.tnet.superapp.core.api.model.Vendors
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel

/**
 * UI model for a similar product on the product details screen.
 */
data class SimilarProductModel(
    val id: String,
    val title: String,
    val price: ProductPriceModel,
    val description: String?,
    val badges: List<PromoBadgeModel>,
    val images: List<ImageModel>?,
    val vendor: Vendors,
)
