/*
 * Card record with six required, non-null fields; each @Json name gives the snake_case key, e.g.
 * "uuid" for id.
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalviZaAPIModel(
    @Json(name = "uuid") val id: String,
    @Json(name = "card_mask") val cardMask: String,
    @Json(name = "card_type") val cardType: GalviZaType,
    @Json(name = "expiration_date") val expirationDate: String,
    @Json(name = "is_main") val isMain: Boolean,
    @Json(name = "icon") val icon: String,
)
