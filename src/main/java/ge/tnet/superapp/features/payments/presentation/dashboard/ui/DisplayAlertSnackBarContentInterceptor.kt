/*
 * Intercepts dispatched actions and holds back ShowAlert events. Each one is handed to
 * dispatchWithDelay on the given scope with the configured delay and the store. Every other action
 * passes through unchanged.
 */
package ge.tnet.superapp.features.payments.presentation.dashboard.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DisplayAlertSnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val store: ActionDispatcher,
    private val delayMillis: Long,
) : ActionDispatcherInterceptor {
    /**
     * Gives each interceptor instance its own random id.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return when (action) {
            is paymentsdashboard.Event.ShowAlert -> {
                scope.launch {
                    action.dispatchWithDelay(store, delayMillis)
                }
                // Returning null consumes the ShowAlert here. The action goes on only through the
                // coroutine launched above.
                null
            }

            else -> action
        }
    }
}
