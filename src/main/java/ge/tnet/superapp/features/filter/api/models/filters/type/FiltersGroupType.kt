/*
 * Maps the JSON group type names, each ending in _group, to enum constants; for example,
 * "prices_group" reads as PRICES.
 */
package ge.tnet.superapp.features.filter.api.models.filters.type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FiltersGroupType {
    @Json(name = "categories_group") CATEGORIES,
    @Json(name = "properties_group") PROPERTIES,
    @Json(name = "prices_group") PRICES
}
