/*
 * Lists the three item kinds a filter can take, each read and written as a lowercase JSON string.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FiltersItemAPIType {
    @Json(name = "radio") RADIO,
    @Json(name = "checkbox") CHECKBOX,
    @Json(name = "input") INPUT,
}
