/*
 * Describes one currency by id, title and image, plus a favorite flag read from the JSON key
 * is_favorite.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrenciesResponse(
    val id: String,
    @Json(name = "is_favorite")
    val isFavorite: Boolean,
    val title: String,
    val image: ImageModel
)
