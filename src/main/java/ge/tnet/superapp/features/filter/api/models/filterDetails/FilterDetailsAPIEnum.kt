/*
 * Maps the JSON strings "radio", "checkbox" and "pill" to constants; Moshi's built-in enum
 * handling rejects any other string.
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FilterDetailsAPIEnum {

    @Json(name = "radio")
    RADIO,

    @Json(name = "checkbox")
    CHECKBOX,

    @Json(name = "pill")
    PILL

}
