package calendar.model

/**
 * Labels and ticket quantities can be null regardless of which tab is selected.
 */
data class CalendarTabsState(
    val selectedTab: CalendarTab,
    val departureLabel: String?,
    val returnLabel: String?,
    val departureTicketsQuantity: Int?,
    val returnTicketsQuantity: Int?
)
