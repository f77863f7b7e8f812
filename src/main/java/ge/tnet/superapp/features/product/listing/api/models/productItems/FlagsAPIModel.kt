/*
 * Carries four required boolean switches for a product item, each bound by @Json to a snake_case
 * key; FlagsAPIModelJsonAdapter rejects any missing or null key.
 */
package ge.tnet.superapp.features.product.listing.api.models.productItems

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FlagsAPIModel(
    @Json(name = "show_share_button")
    public val showShareButton: Boolean,
    @Json(name = "display_tabs")
    public val displayTabs: Boolean,
    @Json(name = "is_mystery_box")
    public val isMysteryBox: Boolean,
    @Json(name = "has_similar")
    public val hasSimilar: Boolean,
)
