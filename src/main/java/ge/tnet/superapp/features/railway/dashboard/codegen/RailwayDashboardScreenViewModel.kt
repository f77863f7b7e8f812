/*
 * Holds the railway dashboard state built from the navigation args and splits incoming work
 * between two handlers. commands hands out the action handler, which turns SearchView calls into
 * dashboard actions. onAction sends date, station and passenger events to the event handler. Both
 * handlers are created on first use with viewModelScope and this view model.
 */
package ge.tnet.superapp.features.railway.dashboard.codegen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.args.RailwayDashboardArgs
import app.railway.search.RailwaySearchContract
import app.railway.search.RailwaySearchContract.SearchView
import app.railway.search.SearchStateMapper
import app.search.events.DateSelectedEvent
import app.search.events.PassengersSelectedEvent
import app.search.events.StationSelectedEvent
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.core.product.SuperViewModel
import railway.dashboard.DashboardNavArgs
import kotlin.reflect.KClass

internal class RailwayDashboardScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: DashboardActionHandler.Factory,
    eventsFactory: DashboardEventHandler.Factory,
) : SuperViewModel(actionDispatcher),
    RailwaySearchContract {
    init {
        // Reads the navigation type holder; the value is not used further.
        val argsNavType = DashboardNavArgs.ARGS_NAV_TYPE
    }
    /**
     * If "args" is missing from the saved state, construction fails with NullPointerException.
     * args is declared before state, so it is already set when the mapper reads it.
     */
    override val args: RailwayDashboardArgs = savedStateHandle.get<RailwayDashboardArgs>("args") ?: throw NullPointerException("parcel value not found")
    override val state = MutableStateFlow(SearchStateMapper(this).invoke(args))
    /**
     * Created once, on the first read of commands, and reused after that.
     */
    private val actions by lazy { actionsFactory(viewModelScope, this) }
    override val commands: SearchView
        get() = actions
    private val events by lazy { eventsFactory(viewModelScope, this) }
    /**
     * This is a getter, so a new map is built on each of the two reads in onAction. A true value
     * would stop the event from being passed on after it is reduced.
     */
    val consumedActionTypes: Map<KClass<out IdentifiedAction>, Boolean>
        get() = mapOf(
            DateSelectedEvent::class to false,
            StationSelectedEvent::class to false,
            PassengersSelectedEvent::class to false,
        )
    override fun onAction(action: Action): Action? =
        if (action is IdentifiedAction && consumedActionTypes.containsKey(action::class)) {
            events.reduce(action)
            // Every entry is false, so each of the three event types is reduced and still returned
            // to the caller.
            if (consumedActionTypes[action::class] == true) null else action
        } else {
            action
        }
}
