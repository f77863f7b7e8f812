/*
 * Holds four required true/false display flags for a product, read from snake_case JSON keys.
 */
package ge.tnet.superapp.features.home.common.models.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlagsAPIModel(
    @Json(name = "show_share_button") val showShareButton: Boolean,
    @Json(name = "display_tabs") val displayTabs: Boolean,
    @Json(name = "is_mystery_box") val isMysteryBox: Boolean,
    @Json(name = "has_similar") val hasSimilar: Boolean
)
