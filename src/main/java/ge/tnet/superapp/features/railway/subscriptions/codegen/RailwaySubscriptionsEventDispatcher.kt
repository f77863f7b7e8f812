package ge.tnet.superapp.features.railway.subscriptions.codegen

import app.ui.action2.IdentifiedAction
import app.tickets.booking.BookingContract
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEventHandler

/**
 * Hands each event of [RailwaySubscriptionsScreenViewModel] to the delegate registered for the event's class.
 * If no delegate is registered, the event is logged and returned for further propagation.
 */
class RailwaySubscriptionsEventDispatcher(
    private val scope: CoroutineScope,
    private val screen: RailwaySubscriptionsScreenViewModel,
    private val eventDelegates: ImmutableMap<Class<*>, ScreenEventHandler<BookingContract, IdentifiedAction>>
) : BookingContract.BookingEffect {

    fun interface Factory {
        fun create(
            scope: CoroutineScope,
            screen: RailwaySubscriptionsScreenViewModel
        ): RailwaySubscriptionsEventDispatcher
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
