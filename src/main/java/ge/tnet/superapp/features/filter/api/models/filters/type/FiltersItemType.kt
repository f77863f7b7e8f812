/*
 * Maps the lowercase JSON control kinds of filter items to enum constants; for example, "checkbox"
 * reads as CHECKBOX.
 */
package ge.tnet.superapp.features.filter.api.models.filters.type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FiltersItemType {
    @Json(name = "radio") RADIO,
    @Json(name = "checkbox") CHECKBOX,
    @Json(name = "input") INPUT,
    @Json(name = "shortcuts") SHORTCUTS,
    @Json(name = "pill") PILL
}
