/*
 * Holds the departure and arrival transit-date lists returned for the calendar; both are required
 * and non-null.
 */
package ge.tnet.superapp.features.railway.api.model.calendar

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.railway.api.model.ticketType.TransitDateAPIModel

@JsonClass(generateAdapter = true)
internal data class CalendarResponse(
    val departure: List<TransitDateAPIModel>,
    val arrival: List<TransitDateAPIModel>,
)
