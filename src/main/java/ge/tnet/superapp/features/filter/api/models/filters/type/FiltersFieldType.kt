/*
 * Maps the lowercase JSON names of filter fields to enum constants; for example, "price_from"
 * reads as PRICE_FROM.
 */
package ge.tnet.superapp.features.filter.api.models.filters.type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FiltersFieldType {
    @Json(name = "categories") CATEGORIES,
    @Json(name = "properties") PROPERTIES,
    @Json(name = "price_from") PRICE_FROM,
    @Json(name = "price_to") PRICE_TO,
    @Json(name = "frequently_chosen_price") FREQUENTLY_CHOSEN_PRICE
}
