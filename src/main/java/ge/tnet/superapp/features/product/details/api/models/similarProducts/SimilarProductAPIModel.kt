/*
 * Describes one similar product as the API sends it. id, title, price, badges and vendor are
 * required, while description and images may be null; Moshi codegen is requested for it.
 */
package ge.tnet.superapp.features.product.details.api.models.similarProducts

import com.squareup.moshi.JsonClass

import ge.tnet.superapp.core.api.model.Vendors
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel

@JsonClass(generateAdapter = true)
data class SimilarProductAPIModel(
    val id: String,
    val title: String,
    val price: ProductPriceModel,
    val description: String?,
    val badges: List<PromoBadgeAPIModel>,
    val images: List<ImageModel>?,
    val vendor: Vendors,
)
