/*
 * Maps the JSON strings "text" and "primitive_listing" to the two tab kinds through their @Json
 * names.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TabType {
    @Json(name = "text")
    TEXT,

    @Json(name = "primitive_listing")
    PRIMITIVE_LISTING
}
