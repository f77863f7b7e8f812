/*
 * Wraps the single required boolean result field of a JSON response.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleFavoriteResponse(
    val result: Boolean
)
