package ticket

/**
 * How many tickets a train class or a day has left, as the screen colours it: the server's
 * `info` (enough), `warning` (few left) and `alert` (none); see TicketAvailabilityStatusType.
 */
enum class TicketAvailabilityStatus {
    INFO,
    ALERT,
    WARNING,
}
