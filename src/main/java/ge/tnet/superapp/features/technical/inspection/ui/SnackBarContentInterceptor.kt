/*
 * Intercepts actions on their way through the dispatcher. Typed snack bar events are taken out of
 * the flow and handed to showSnackBar in a coroutine on the given scope, along with the dispatcher
 * and the timeout.
 */
package ge.tnet.superapp.features.technical.inspection.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.events.ShowSnackBarEvent

class SnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val dispatcher: ActionDispatcher,
    private val timeoutMillis: Long
) : ActionDispatcherInterceptor {
    /**
     * Each instance gets a new random id when it is created.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    // Snack bar events are consumed here and shown from the given scope.
    override fun onAction(action: Action): Action? {
        if (action is ShowSnackBarEvent.ShowSnackBarTypedEvent) {
            scope.launch {
                showSnackBar(dispatcher, action, timeoutMillis)
            }
            // Returns null instead of the event, while every other action is returned unchanged.
            return null
        }
        return action
    }
}
