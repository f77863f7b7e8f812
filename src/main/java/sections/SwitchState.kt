package sections

/**
 * Which day's departures the railway destination picker lists: today's or tomorrow's.
 */
enum class SwitchState {
    TODAY,
    TOMORROW,
}
