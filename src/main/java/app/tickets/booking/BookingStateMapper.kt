/*
 * Builds the starting State from navigation arguments. It parses the optional date string and
 * copies both station ids. Every other field keeps its default.
 */
package app.tickets.booking

import app.args.RailwaySubscriptionArgs
import app.tickets.booking.BookingContract.State
import dates.DateFormatter

object BookingStateMapper : Function1<RailwaySubscriptionArgs, State> {
    override fun invoke(it: RailwaySubscriptionArgs): State =
        State(
            selectedDate = it.date?.let { DateFormatter.parseDate(it) },
            selectedDepartureStation = it.fromStation,
            selectedReturnStation = it.toStation,
        )
}
