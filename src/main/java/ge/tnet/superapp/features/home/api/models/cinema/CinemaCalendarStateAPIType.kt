/*
 * Lists three calendar day states, read from and written as lowercase JSON strings.
 */
package ge.tnet.superapp.features.home.api.models.cinema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CinemaCalendarStateAPIType {
    @Json(name = "selected") SELECTED,
    @Json(name = "unselected") UNSELECTED,
    @Json(name = "disabled") DISABLED
}
