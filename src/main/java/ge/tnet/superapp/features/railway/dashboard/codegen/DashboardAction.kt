/*
 * Defines the closed set of actions the railway dashboard can dispatch. DashboardActionHandler
 * builds one action for each SearchView call and routes it by its runtime class to a delegate.
 * Each subclass passes its own simple name to Action as the customId.
 */
package ge.tnet.superapp.features.railway.dashboard.codegen

import app.directlink.DirectLinkDestination
import app.ui.action2.Action
import sections.SwitchState
import railway.search.model.StationItemModel

/**
 * Sealed, so a when over these actions can be exhaustive. Actions without parameters are objects
 * and the rest are data classes, so two actions with equal fields compare equal.
 */
sealed class DashboardAction(
    customId: String?,
) : Action(customId) {
    data class GetDashboard(
        val force: Boolean,
    ) : DashboardAction("GetDashboard")

    object NavigateToTickerSelection : DashboardAction("NavigateToTickerSelection")

    data class NavigateToCalendar(
        val isDeparture: Boolean,
    ) : DashboardAction("NavigateToCalendar")

    object SwitchStations : DashboardAction("SwitchStations")

    /**
     * type falls back to "INFO" when omitted; the one construction in DashboardActionHandler
     * passes it explicitly.
     */
    data class ShowSnackBar(
        val title: String,
        val description: String,
        val type: String = "INFO",
    ) : DashboardAction("ShowSnackBar")

    data class SwitchDate(
        val switchState: SwitchState,
    ) : DashboardAction("SwitchDate")

    data class SelectStationItem(
        val isDeparture: Boolean,
        val station: StationItemModel,
    ) : DashboardAction("SelectStationItem")

    data class OpenDestinationPicker(
        val value: Boolean,
    ) : DashboardAction("OpenDestinationPicker")

    data class ClearSelectedStation(
        val isArrival: Boolean,
    ) : DashboardAction("ClearSelectedStation")

    data class PickDestination(
        val destinationType: String,
        val destination: String,
    ) : DashboardAction("PickDestination")

    data class HandleDirectLink(
        val destination: DirectLinkDestination,
    ) : DashboardAction("HandleDirectLink")

    data class SelectDestinationItem(
        val deeplink: String,
    ) : DashboardAction("SelectDestinationItem")
}
