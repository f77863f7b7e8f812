/*
 * Names the four kinds of filter section. With generateAdapter false, Moshi's built-in enum
 * handling maps each @Json string, such as dates_section, to its constant and rejects any other
 * string.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SectionType {
    @Json(name = "prices_section")
    PRICES,
    @Json(name = "dates_section")
    DATES,
    @Json(name = "categories_section")
    CATEGORIES,
    @Json(name = "statuses_section")
    STATUSES
}
