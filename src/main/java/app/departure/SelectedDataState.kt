/*
 * Holds the picked date plus the departure and return ticket ids.
 */
package app.departure

data class SelectedDataState(
    val date: String = "",
    val departureTicketId: String = "",
    val returnTicketId: String = ""
)
