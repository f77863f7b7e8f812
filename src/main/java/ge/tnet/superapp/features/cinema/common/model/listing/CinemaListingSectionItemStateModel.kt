/*
 * Immutable state for one entry in the cinema listing, holding its text, images, poster state, an
 * optional trailer URL and optional IMDb and duration strings, plus notification subscription
 * flags.
 */
package ge.tnet.superapp.features.cinema.common.model.listing

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.features.cinema.common.model.details.CinemaSectionItemPosterType

internal data class CinemaListingSectionItemStateModel(
    val id: String,
    val title: String,
    val description: String,
    val imdb: String?,
    val duration: String?,
    val state: CinemaSectionItemPosterType,
    val subscribed: Boolean,
    val notificationLoading: Boolean,
    val images: List<ImageModel>,
    val trailerUrl: String?
)
