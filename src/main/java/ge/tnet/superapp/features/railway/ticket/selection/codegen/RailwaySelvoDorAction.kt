/*
 * Defines the ticket selection screen's actions as a sealed hierarchy, so a when over them can be
 * exhaustive. Each subtype passes Action a fixed output event id equal to its own simple name.
 * Delegate lookups go by the subtype's runtime class, not by the sealed parent.
 */
package ge.tnet.superapp.features.railway.ticket.selection.codegen

import app.ui.action2.Action
import railway.search.model.StationItemModel
import ticket.TicketDirection

/**
 * Actions of the ticket selection screen. [RailwaySelvoDorActionDispatcher] hands each one to the
 * delegate registered for its class.
 */
sealed class RailwaySelvoDorAction(outputEventId: String?) :
    Action(outputEventId) {

    data class SelectTicketType(val ticketId: String) :
        RailwaySelvoDorAction("SelectTicketType")

    /**
     * Actions with no payload are objects, so every dispatch reuses one instance.
     */
    object SwitchStations : RailwaySelvoDorAction("SwitchStations")

    data class ClearSelectedStation(val isArrival: Boolean) :
        RailwaySelvoDorAction("ClearSelectedStation")

    data class ChangeScreenMode(val screenMode: TicketDirection) :
        RailwaySelvoDorAction("ChangeScreenMode")

    data class EnableSelectSeat(val value: Boolean) :
        RailwaySelvoDorAction("EnableSelectSeat")

    data class SelectDate(val date: String) :
        RailwaySelvoDorAction("SelectDate")

    data class SelectStationItem(val isDeparture: Boolean, val station: StationItemModel) :
        RailwaySelvoDorAction("SelectStationItem")

    data class OpenEnabledSeatSelection(val value: Boolean, val ticketId: String) :
        RailwaySelvoDorAction("OpenEnabledSeatSelection")

    data class OpenTrainInfo(val value: Boolean, val trainIdentifier: String) :
        RailwaySelvoDorAction("OpenTrainInfo")

    /**
     * Data classes give value equality and a toString that includes their fields, which shows up
     * in the dispatcher's log lines.
     */
    data class GetTicketDetails(val force: Boolean, val fromEditFlow: Boolean) :
        RailwaySelvoDorAction("GetTicketDetails")

    data class OpenEditFlow(val value: Boolean) :
        RailwaySelvoDorAction("OpenEditFlow")

    object InitializeOrder : RailwaySelvoDorAction("InitializeOrder")
}
