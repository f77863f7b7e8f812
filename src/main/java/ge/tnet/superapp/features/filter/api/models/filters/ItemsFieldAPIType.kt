/*
 * Names the kinds of filter field an item or shortcut refers to; each constant reads and writes as
 * its @Json name.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ItemsFieldAPIType {
    @Json(name = "properties")
    PROPERTIES,

    @Json(name = "price_from")
    PRICE_FROM,

    @Json(name = "price_to")
    PRICE_TO,

    @Json(name = "frequently_chosen_price")
    FREQUENTLY_CHOSEN_PRICE,
}
