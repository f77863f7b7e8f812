package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import moshi.JsonClass

/**
 * result is required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ToggleFavoriteResponse(
    val result: Boolean
)
