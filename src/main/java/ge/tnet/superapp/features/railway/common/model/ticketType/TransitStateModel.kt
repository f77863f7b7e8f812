/*
 * Holds a title together with lists of days and schedules, all as read-only properties.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

data class TransitStateModel(
    val title: String,
    val days: List<TransitDateStateModel>,
    val schedules: List<TransitTicketScheduleStateModel>,
)
