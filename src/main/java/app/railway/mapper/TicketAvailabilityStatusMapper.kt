/*
 * Maps each API ticket availability status to the common status of the same name: ALERT, INFO or
 * WARNING.
 */
package app.railway.mapper

import ge.tnet.superapp.features.railway.api.model.ticketType.TicketAvailabilityStatusAPIType
import ge.tnet.superapp.features.railway.common.model.ticketType.TicketAvailabilityStatusType

internal fun TicketAvailabilityStatusAPIType.toTicketAvailabilityStatusType(): TicketAvailabilityStatusType =
    when (this) {
        TicketAvailabilityStatusAPIType.ALERT -> TicketAvailabilityStatusType.ALERT
        TicketAvailabilityStatusAPIType.INFO -> TicketAvailabilityStatusType.INFO
        TicketAvailabilityStatusAPIType.WARNING -> TicketAvailabilityStatusType.WARNING
    }
