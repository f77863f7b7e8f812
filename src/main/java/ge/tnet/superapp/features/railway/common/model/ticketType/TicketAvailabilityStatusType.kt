/*
 * Three availability levels, used as the state of ticket and date models.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

enum class TicketAvailabilityStatusType {
    INFO,
    ALERT,
    WARNING
}
