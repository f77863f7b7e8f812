package calendar.model

/**
 * The two date tabs of the railway calendar: the departure date and the return date.
 */
enum class CalendarTab {
    DEPARTURE,
    RETURN,
}
