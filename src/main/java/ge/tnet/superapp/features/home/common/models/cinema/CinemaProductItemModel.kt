/*
 * Carries one cinema product's id, title, description, optional imdb value, duration, state,
 * subscription flag and images.
 */
package ge.tnet.superapp.features.home.common.models.cinema

import ge.tnet.superapp.core.api.model.image.ImageModel
import product.ProductState

data class CinemaProductItemModel(
    val id: String,
    val title: String,
    val description: String,
    val imdb: String?,
    val duration: String,
    val state: ProductState,
    val subscribed: Boolean,
    val images: List<ImageModel>
)
