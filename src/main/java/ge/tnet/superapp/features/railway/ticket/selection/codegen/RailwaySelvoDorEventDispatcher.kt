package ge.tnet.superapp.features.railway.ticket.selection.codegen

import app.ui.action2.IdentifiedAction
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEventHandler
import app.railway.search2.SearchContract

/**
 * Hands each event of [RailwaySelvoDorScreenViewModel] to the delegate registered for the event's class.
 * If no delegate is registered, the event is logged and returned for further propagation.
 */
class RailwaySelvoDorEventDispatcher(
    private val scope: CoroutineScope,
    private val screen: RailwaySelvoDorScreenViewModel,
    private val eventDelegates: ImmutableMap<Class<*>, ScreenEventHandler<SearchContract, IdentifiedAction>>
) : SearchContract.Effect {

    fun interface Factory {
        fun create(
            scope: CoroutineScope,
            screen: RailwaySelvoDorScreenViewModel
        ): RailwaySelvoDorEventDispatcher
    }

    /**
     * Matching is by exact class name, so a delegate registered for a supertype never receives a
     * subclass event. Returns null once a delegate has taken the event.
     */
    override fun reduce(event: IdentifiedAction): IdentifiedAction? {
        val handler = eventDelegates
            .filterKeys { it.name == event::class.java.name }
            .values.firstOrNull()

        if (handler != null) {
            Timber.v("Delegate $event handled by ${handler::class.java.simpleName}")
            handler.handle(scope, screen, event)
            return null
        }
        // Unhandled events go back to the caller unchanged so they can keep propagating.
        Timber.wtf("Delegate $event not handled")
        return event
    }
}
