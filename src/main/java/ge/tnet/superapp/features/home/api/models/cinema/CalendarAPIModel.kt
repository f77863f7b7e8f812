package ge.tnet.superapp.features.home.api.models.cinema

import Wb.j_2
import Wb.l_2

/**
 * All five fields are required and non-null. The two day fields use snake_case JSON names.
 */
@l_2(generateAdapter = true)
data class CalendarAPIModel(
    val id: String,
    val date: String,
    @j_2(name = "day_number") val dayNumber: String,
    @j_2(name = "day_title") val dayTitle: String,
    val state: CinemaCalendarStateAPIType
)
