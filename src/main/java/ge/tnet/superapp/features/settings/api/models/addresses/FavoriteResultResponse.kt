package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonClass

/**
 * Shares its name with the galviZa class, so imports must pick the package.
 */
@JsonClass(generateAdapter = true)
data class FavoriteResultResponse(val result: Boolean)
