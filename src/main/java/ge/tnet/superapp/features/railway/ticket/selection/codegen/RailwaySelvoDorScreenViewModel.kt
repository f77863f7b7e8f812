/*
 * Builds the ticket selection screen's view model from saved navigation args, which the init block
 * reads before StateReducer seeds the state flow from them. Commands go out through a lazily
 * created action dispatcher and incoming events through a lazily created event dispatcher.
 * Factories build both, with viewModelScope and this view model.
 */
package ge.tnet.superapp.features.railway.ticket.selection.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import androidx.lifecycle.SavedStateHandle
import app.args.RailwaySelvoDorArgs
import app.search.events.DateSelectedEvent
import app.search.events.PassengersSelectedEvent
import app.search.events.StationSelectedEvent
import ge.tnet.superapp.core.product.SuperViewModel
import kotlin.reflect.KClass
import selection.SelvoDorNavArgs
import app.railway.search2.SearchContract
import app.railway.search2.StateReducer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the railway ticket selection screen.
 *
 * Dispatch from [onAction]:
 * - [RailwaySelvoDorEvent] → [eventDispatcher]
 * - [IdentifiedAction] whose class is listed in [consumableEventFlags] → [eventDispatcher]; consumed when the
 *   mapped boolean is true, otherwise passed on after handling.
 */
class RailwaySelvoDorScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: RailwaySelvoDorActionDispatcher.Factory,
    eventsFactory: RailwaySelvoDorEventDispatcher.Factory
) : SuperViewModel(actionDispatcher), SearchContract {

    override val args: RailwaySelvoDorArgs

    init {
        val argsNavType = SelvoDorNavArgs.argsNavType
        // This must run before state's initializer, which reads args, because property
        // initializers and init blocks run in source order. A missing "args" entry fails
        // construction.
        args = savedStateHandle.get<RailwaySelvoDorArgs>("args")
            ?: throw NullPointerException("parcel value not found")
    }

    override val state: MutableStateFlow<SearchContract.State> =
        MutableStateFlow(StateReducer(this).invoke(args))

    override val commands: SearchContract.View2
        get() = actions.value

    /**
     * This is a public Lazy rather than a delegated property, so commands reads .value and the
     * dispatcher is created on first use.
     */
    val actions = lazy {
        actionsFactory.create(viewModelScope, this)
    }

    private val eventDispatcher by lazy {
        eventsFactory.create(viewModelScope, this)
    }

    fun consumableEventFlags(): Map<KClass<out IdentifiedAction>, Boolean> {
        return mapOf(
            DateSelectedEvent::class to false,
            StationSelectedEvent::class to false,
            PassengersSelectedEvent::class to false
        )
    }

    override fun onAction(action: Action): Action? {
        return when {
            action is RailwaySelvoDorEvent -> eventDispatcher.reduce(action)
            action is IdentifiedAction && action::class in consumableEventFlags() -> {
                eventDispatcher.reduce(action)
                // All three flags are false, so a date, station or passenger event is handled and
                // then still returned for further dispatch. consumableEventFlags builds a new map
                // on each call.
                if (consumableEventFlags()[action::class] == true) null else action
            }
            else -> action
        }
    }
}
