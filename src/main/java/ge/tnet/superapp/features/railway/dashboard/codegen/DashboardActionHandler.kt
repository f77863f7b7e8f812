/*
 * Turns each SearchView call into a DashboardAction and forwards it to the delegate registered for
 * that action's exact class. The view model exposes this handler as its commands, so callers of
 * the contract never build actions themselves. Each call creates one action, looks up its handler
 * in delegates and runs it with the stored scope and view model. Actions with no matching handler
 * are only logged.
 */
package ge.tnet.superapp.features.railway.dashboard.codegen

import app.directlink.DirectLinkDestination
import app.mvi.ScreenEffectHandler
import app.railway.search.RailwaySearchContract
import app.railway.search.RailwaySearchContract.SearchView
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import sections.SwitchState
import railway.search.model.StationItemModel

internal class DashboardActionHandler(
    private val scope: CoroutineScope,
    private val screen: RailwayDashboardScreenViewModel,
    private val delegates: Map<Class<*>, ScreenEffectHandler<RailwaySearchContract, DashboardAction>>
) : SearchView {

    // region controller
    fun dispatch(actions: DashboardAction) =
        delegates.filterKeys { it.name == actions::class.java.name }.values.firstOrNull()?.let {
            // The lookup matches on the fully qualified runtime class name, for example
            // ...DashboardAction$SwitchStations for the object action. A delegate keyed by a
            // supertype such as DashboardAction is therefore never picked.
            Timber.i("Delegate $actions handled by ${it::class.java.simpleName}")
            // The delegate receives the view model itself, not this handler, so it works against
            // the RailwaySearchContract state.
            it.handle(scope, screen, actions)
        } ?: Timber.wtf("Delegate $actions not handled")
    // endregion

    // region api
    override fun setDisplayLoader(value: Boolean) {
        // Each override maps one-to-one onto an action by argument position; here the loader flag
        // becomes OpenDestinationPicker.value.
        dispatch(DashboardAction.OpenDestinationPicker(value))
    }

    override fun showDestinationPicker(switchState: SwitchState) {
        dispatch(DashboardAction.SwitchDate(switchState))
    }

    override fun showSearchSection(isDeparture: Boolean, station: StationItemModel) {
        dispatch(DashboardAction.SelectStationItem(isDeparture, station))
    }

    override fun showDirectLink(title: String, description: String, type: String) {
        dispatch(DashboardAction.ShowSnackBar(title, description, type))
    }

    override fun setProgressVisible(isArrival: Boolean) {
        dispatch(DashboardAction.ClearSelectedStation(isArrival))
    }

    override fun clearTicketInfo() {
        dispatch(DashboardAction.SwitchStations)
    }

    override fun setDestinationLoading(force: Boolean) {
        dispatch(DashboardAction.GetDashboard(force))
    }

    override fun showDateRange(destinationType: String, destination: String) {
        dispatch(DashboardAction.PickDestination(destinationType, destination))
    }

    override fun setFromDeeplink(isDeparture: Boolean) {
        dispatch(DashboardAction.NavigateToCalendar(isDeparture))
    }

    override fun showStations(destination: DirectLinkDestination) {
        dispatch(DashboardAction.HandleDirectLink(destination))
    }

    override fun showError(deeplink: String) {
        dispatch(DashboardAction.SelectDestinationItem(deeplink))
    }

    override fun showEmptyState() {
        dispatch(DashboardAction.NavigateToTickerSelection)
    }
    // endregion

    interface Factory {
        /**
         * The view model calls this lazily, passing viewModelScope and itself.
         */
        operator fun invoke(
            scope: CoroutineScope,
            screen: RailwayDashboardScreenViewModel
        ): DashboardActionHandler
    }
}
