/*
 * Lists the five layouts a section item can declare through items_type, each mapped to a lowercase
 * JSON string.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FiltersSectionAPIType {
    @Json(name = "pill") PILL,
    @Json(name = "input") INPUT,
    @Json(name = "shortcuts") SHORTCUTS,
    @Json(name = "date") DATE,
    @Json(name = "checkbox") CHECKBOX,
}
