/*
 * Converts a calendar API response into the calendar state model by turning each departure and
 * arrival entry into a transit date state model with the shared toTransitDateStateModel extension.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.calendar.CalendarResponse
import ge.tnet.superapp.features.railway.common.model.calendar.CalendarStateModel
import transit.toTransitDateStateModel

internal object CalendarMapper: (CalendarResponse) -> CalendarStateModel {
    /**
     * Both lists keep the response's order and size, and an empty list maps to an empty list.
     */
    override fun invoke(response: CalendarResponse): CalendarStateModel {
        return CalendarStateModel(
            departure = response.departure.map { currentCard ->
                currentCard.toTransitDateStateModel()
            },
            arrival = response.arrival.map { currentCard ->
                currentCard.toTransitDateStateModel()
            }
        )
    }
}
