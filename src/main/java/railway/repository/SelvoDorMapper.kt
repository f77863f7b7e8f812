package railway.repository

import com.google.android.gms.internal.measurement.p9_2
import ge.tnet.superapp.features.railway.api.model.ticketType.TicketTypeResponse
import ge.tnet.superapp.features.railway.common.model.ticketType.SelvoDorStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitFilterStateModel

/**
 * The departure filter is always mapped. A null arrival filter stays null.
 */
internal object SelvoDorMapper: (TicketTypeResponse) -> SelvoDorStateModel {
    override fun invoke(response: TicketTypeResponse): SelvoDorStateModel {
        return SelvoDorStateModel(
            filter = TransitFilterStateModel(
                search = p9_2.g0(response.filter.search),
                departure = p9_2.h0(response.filter.departure),
                arrival = response.filter.arrival?.let { p9_2.h0(it) }
            )
        )
    }
}
