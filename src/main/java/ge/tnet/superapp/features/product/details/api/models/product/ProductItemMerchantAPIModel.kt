/*
 * Holds a merchant's id, title and list of locations, and all three are non-null.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductItemMerchantAPIModel(
    val id: String,
    val title: String,

    val locations: List<LocationAPIModel>
)
