/*
 * Lists the two JSON strings a Field may hold, price_to and price_from, each mapped through @Json.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Field {
    @Json(name = "price_to") PRICE_TO,
    @Json(name = "price_from") PRICE_FROM,
    ;
}
