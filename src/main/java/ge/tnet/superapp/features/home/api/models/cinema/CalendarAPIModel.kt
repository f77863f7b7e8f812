/*
 * Holds one cinema calendar day read from JSON. The snake_case keys day_number and day_title map
 * to dayNumber and dayTitle.
 */
package ge.tnet.superapp.features.home.api.models.cinema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarAPIModel(
    val id: String,
    val date: String,
    @Json(name = "day_number") val dayNumber: String,
    @Json(name = "day_title") val dayTitle: String,
    val state: CinemaCalendarStateAPIType
)
