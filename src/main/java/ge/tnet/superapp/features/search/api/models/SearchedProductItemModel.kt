/*
 * Describes one product in search results: id, title, description and its image list, all
 * required.
 */
package ge.tnet.superapp.features.search.api.models

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class SearchedProductItemModel(
    val id: String,
    val title: String,
    val description: String,
    val images: List<ImageModel>
)
