package mappers

import ge.tnet.superapp.features.railway.common.model.dashboard.SearchSectionStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.StationStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitDateStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitStateModel
import railway.search.model.StationItemModel

/**
 * Reads the train search's answer for the ticket selection screen (written from
 * GetTicketDetailsContinuation's calls).
 */
object TransitDateMapper {

    /** The day of a direction the search is for: the one the server marks selected. */
    fun toDateState(transit: TransitStateModel): TransitDateStateModel? = transit.days.firstOrNull { it.isSelected }

    /** "From - To" of a direction: the return leg runs from the arrival station back to the departure. */
    fun buildSearchTitle(search: SearchSectionStateModel, isDeparture: Boolean): String {
        val from = if (isDeparture) search.departure.selected else search.arrival.selected
        val to = if (isDeparture) search.arrival.selected else search.departure.selected
        return listOfNotNull(from?.name, to?.name).joinToString(" - ")
    }

    fun toStationItem(station: StationStateModel) = StationItemModel(station.name, station.number, station.filterCode)
}
