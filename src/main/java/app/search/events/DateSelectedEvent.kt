/*
 * An action carrying the chosen departure and return dates, their labels and ticket counts. Every
 * field except route is nullable, and the action id is a fixed string.
 */
package app.search.events

import app.ui.action2.IdentifiedAction

data class DateSelectedEvent(
    val selectedDepartureDate: String?,
    val selectedReturnDate: String?,
    val selectedDepartureDateLabel: String?,
    val selectedReturnDateLabel: String?,
    val selectedDepartureTicketsQuantity: Int?,
    val selectedReturnTicketsQuantity: Int?,
    val route: String
) : IdentifiedAction(actionId = "DateSelectedEvent")
