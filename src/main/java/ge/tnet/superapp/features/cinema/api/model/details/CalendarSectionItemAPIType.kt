/*
 * Lists the three calendar day states. @Json matches each one to its lowercase JSON string, and no
 * other string is accepted.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class CalendarSectionItemAPIType {
    @Json(name = "selected")
    SELECTED,

    @Json(name = "unselected")
    UNSELECTED,

    @Json(name = "disabled")
    DISABLED,
}
