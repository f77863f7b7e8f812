/*
 * Holds four boolean display flags for a product response, each bound by @Json to a snake_case
 * key; all four are required and none has a default.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlagsAPIModel(
    @Json(name = "show_share_button")
    val showShareButton: Boolean,
    @Json(name = "display_tabs")
    val displayTabs: Boolean,
    @Json(name = "is_mystery_box")
    val isMysteryBox: Boolean,
    @Json(name = "has_similar")
    val hasSimilar: Boolean,
)
