/*
 * Maps a TicketTypeResponse to SelvoDorStateModel by converting its filter. The search section and
 * departure go through shared extensions, and arrival is converted only when present; otherwise it
 * is left null.
 */
package railway.repository

import transit.toSearchSectionStateModel
import transit.toTransitStateModel
import ge.tnet.superapp.features.railway.api.model.ticketType.TicketTypeResponse
import ge.tnet.superapp.features.railway.common.model.ticketType.SelvoDorStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitFilterStateModel

internal object SelvoDorMapper: (TicketTypeResponse) -> SelvoDorStateModel {
    override fun invoke(response: TicketTypeResponse): SelvoDorStateModel {
        return SelvoDorStateModel(
            filter = TransitFilterStateModel(
                search = response.filter.search.toSearchSectionStateModel(),
                departure = response.filter.departure.toTransitStateModel(),
                arrival = response.filter.arrival?.toTransitStateModel()
            )
        )
    }
}
