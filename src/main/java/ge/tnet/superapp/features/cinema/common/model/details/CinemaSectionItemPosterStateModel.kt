/*
 * Holds the poster details for one cinema item; duration, imdb and shareUrl default to null, while
 * trailerUrl is nullable but must be passed.
 */
package ge.tnet.superapp.features.cinema.common.model.details

import ge.tnet.superapp.core.api.model.image.ImageModel

data class CinemaSectionItemPosterStateModel(
    val id: String,
    val duration: String? = null,
    val subscribed: Boolean,
    val notificationLoading: Boolean,
    val state: CinemaSectionItemPosterType,
    val imdb: String? = null,
    val trailerUrl: String?,
    val shareUrl: String? = null,
    val images: List<ImageModel>,
)
