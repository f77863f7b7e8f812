/*
 * Holds the selected calendar tab and optional departure and return labels and ticket quantities.
 */
package calendar.model

data class CalendarTabsState(
    val selectedTab: CalendarTab,
    val departureLabel: String? = null,
    val returnLabel: String? = null,
    val departureTicketsQuantity: Int? = null,
    val returnTicketsQuantity: Int? = null
)
