/*
 * Adapts SubscriptionContract.Listener callbacks for the seat-selection screen into
 * SeatSelectionScreenAction values. Each action goes to the ScreenEffectHandler keyed by its
 * class, together with the scope and view model supplied through the nested factory.
 */
package ge.tnet.superapp.features.railway.seat.selection.codegen

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEffectHandler
import subscription.viewmodel.SubscriptionContract

class SeatSelectionActionRouter(
    private val scope: CoroutineScope,
    private val screen: RailwaySeatSelectionScreenViewModel,
    private val delegates: Map<Class<*>, @JvmSuppressWildcards ScreenEffectHandler<SubscriptionContract, SeatSelectionScreenAction>>
) : SubscriptionContract.Listener {
    /**
     * A retry is routed as PageIsReady.
     */
    override fun onRetry() {
        val action = SeatSelectionScreenAction.PageIsReady
        dispatch(action)
    }

    override fun onLinkClicked(data: String) {
        val action = SeatSelectionScreenAction.HandleEvent(data = data)
        dispatch(action)
    }

    /**
     * Both strings pass through as given, so the ShowSnackBar default type is not used on this
     * path.
     */
    override fun onResult(title: String, type: String) {
        val action = SeatSelectionScreenAction.ShowSnackBar(title = title, type = type)
        dispatch(action)
    }

    // Hands the action to the first delegate registered for its class.
    fun dispatch(actions: SeatSelectionScreenAction) {
        // Lookup compares Class names, so handlers are keyed by concrete subclass, for example
        // HandleEvent's class. Unmatched actions are logged and dropped.
        val delegate = delegates.filterKeys { it.name == actions::class.java.name }.values.firstOrNull()
        if(delegate != null) {
            Timber.i("Delegate ${actions} handled by ${delegate::class.java.simpleName}")
            delegate.handle(scope, screen, actions)
        } else {
            Timber.wtf("Delegate ${actions} not handled")
        }
    }

    interface SeatSelectionActionRouterFactory {
        fun create(scope: CoroutineScope, screen: RailwaySeatSelectionScreenViewModel): SeatSelectionActionRouter
    }
}
