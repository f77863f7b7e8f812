/*
 * Intercepts dispatched actions: a SnackBarRoute.ShowSnackBar request is handed to
 * seatSnackBarCoroutine in a new coroutine on the given scope and then swallowed. Every other
 * action passes through unchanged.
 */
package ge.tnet.superapp.features.railway.seat.selection.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import app.snackbar.SnackBarRoute
import seatselection.seatSnackBarCoroutine

class SnackBarInterceptor(
    val scope: CoroutineScope,
    val notifier: ActionDispatcher,
    val customDialogContainerColor: Color
) :
    ActionDispatcherInterceptor {

    /**
     * A random UUID is generated once per instance, so each interceptor has its own id, and the
     * getter below returns that same value on every read.
     */
    val interceptorId: String = UUID.randomUUID().toString()

    override val actionDispatcherInterceptorId: String get() = interceptorId


    override fun onAction(action: Action): Action? {
        if (action is SnackBarRoute.ShowSnackBar) {

            scope.launch {
                seatSnackBarCoroutine(notifier, action, customDialogContainerColor)
            }

            // The snack bar request is consumed here
            return null
        }

        return action
    }
}
