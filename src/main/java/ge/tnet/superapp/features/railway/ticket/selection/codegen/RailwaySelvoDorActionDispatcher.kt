/*
 * Adapts the screen's View2 command interface into actions. Each overridden call wraps its
 * arguments in one RailwaySelvoDorAction subtype and passes it to dispatchAction. dispatchAction
 * calls the matching delegate directly with the screen and scope. Nothing is returned to the
 * caller, so an action without a delegate goes no further than the log.
 */
package ge.tnet.superapp.features.railway.ticket.selection.codegen

import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEffectHandler
import app.railway.search2.SearchContract
import railway.search.model.StationItemModel
import ticket.TicketDirection

/**
 * Turns each [SearchContract.View2] call into a [RailwaySelvoDorAction] and hands it to the
 * delegate registered for the action's class; actions without a delegate are only logged.
 */
class RailwaySelvoDorActionDispatcher(
    private val scope: CoroutineScope,
    private val screen: RailwaySelvoDorScreenViewModel,
    private val delegates: ImmutableMap<Class<*>, ScreenEffectHandler<SearchContract, RailwaySelvoDorAction>>
) : SearchContract.View2 {

    /**
     * The view model calls create lazily, passing viewModelScope and itself.
     */
    fun interface Factory {
        fun create(
            scope: CoroutineScope,
            screen: RailwaySelvoDorScreenViewModel
        ): RailwaySelvoDorActionDispatcher
    }

    fun dispatchAction(actions: RailwaySelvoDorAction) {
        // Matches on the runtime class's binary name, so the key must be the exact subtype.
        // OpenTrainInfo resolves as RailwaySelvoDorAction$OpenTrainInfo, and a delegate keyed by
        // the sealed parent never matches. The map is scanned entry by entry on every call, and if
        // two keys share a name, the first in the map's iteration order wins.
        val effectHandler = delegates.filterKeys { it.name == actions.javaClass.name }
            .values
            .firstOrNull()
        if (effectHandler != null) {
            Timber.i("Delegate $actions handled by ${effectHandler::class.java.simpleName}")
            effectHandler.handle(scope, screen, actions)
        } else {
            // Unlike the event dispatcher's reduce, a miss here is only logged, and the action is
            // not handed back.
            Timber.wtf("Delegate $actions not handled")
        }
    }

    override fun setLoading(loading: Boolean) =
        dispatchAction(RailwaySelvoDorAction.OpenEditFlow(loading))

    override fun setStationSelected(trainIdentifier: String, value: Boolean) =
        dispatchAction(RailwaySelvoDorAction.OpenTrainInfo(value, trainIdentifier))

    override fun setSwapEnabled(force: Boolean, fromEditFlow: Boolean) =
        dispatchAction(RailwaySelvoDorAction.GetTicketDetails(force, fromEditFlow))

    override fun setErrorMessage(ticketId: String) =
        dispatchAction(RailwaySelvoDorAction.SelectTicketType(ticketId))

    override fun showSegment(isDeparture: Boolean, station: StationItemModel) =
        dispatchAction(RailwaySelvoDorAction.SelectStationItem(isDeparture, station))

    override fun setDateVisible(isArrival: Boolean) =
        dispatchAction(RailwaySelvoDorAction.ClearSelectedStation(isArrival))

    override fun showEmptyState() =
        dispatchAction(RailwaySelvoDorAction.SwitchStations)

    override fun setTitleVisible(ticketId: String, value: Boolean) =
        dispatchAction(RailwaySelvoDorAction.OpenEnabledSeatSelection(value, ticketId))

    override fun clearSelection() =
        dispatchAction(RailwaySelvoDorAction.InitializeOrder)

    override fun setSubtitle(date: String) =
        dispatchAction(RailwaySelvoDorAction.SelectDate(date))

    override fun setScreenMode(screenMode: TicketDirection) =
        dispatchAction(RailwaySelvoDorAction.ChangeScreenMode(screenMode))

    override fun setProceedEnabled(enabled: Boolean) =
        dispatchAction(RailwaySelvoDorAction.EnableSelectSeat(enabled))
}
