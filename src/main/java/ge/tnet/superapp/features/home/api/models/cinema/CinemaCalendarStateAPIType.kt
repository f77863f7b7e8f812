package ge.tnet.superapp.features.home.api.models.cinema

import Wb.j_2
import Wb.l_2

/**
 * Wire values are the lowercase names, e.g. "selected" for SELECTED.
 */
@l_2(generateAdapter = false)
enum class CinemaCalendarStateAPIType {
    @j_2(name = "selected") SELECTED,
    @j_2(name = "unselected") UNSELECTED,
    @j_2(name = "disabled") DISABLED
}
