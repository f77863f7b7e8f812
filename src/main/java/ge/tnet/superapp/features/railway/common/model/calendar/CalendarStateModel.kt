/*
 * Holds the date lists for the two legs of a trip, departure and arrival.
 */
package ge.tnet.superapp.features.railway.common.model.calendar

import ge.tnet.superapp.features.railway.common.model.ticketType.TransitDateStateModel

data class CalendarStateModel(
    val departure: List<TransitDateStateModel>,
    val arrival : List<TransitDateStateModel>
)
