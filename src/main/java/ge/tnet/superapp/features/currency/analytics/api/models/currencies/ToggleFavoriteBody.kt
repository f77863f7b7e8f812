/*
 * Pairs a currency id, sent as currency_id, with a boolean state.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleFavoriteBody(
    @Json(name = "currency_id")
    val currencyId: String,
    val state: Boolean
)
