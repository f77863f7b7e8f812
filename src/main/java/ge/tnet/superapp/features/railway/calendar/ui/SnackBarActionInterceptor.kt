/*
 * Consumes snack-bar requests from the action chain and shows each one through
 * AlertSnackBarShower, launched on the given scope with the given color and dispatcher; any other
 * action passes through unchanged.
 */
package ge.tnet.superapp.features.railway.calendar.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import railway.calendar.ui.AlertSnackBarShower
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar2.ShowSnackBarAction
import androidx.compose.ui.graphics.Color

class SnackBarActionInterceptor(
    private val scope: CoroutineScope,
    private val handler: ActionDispatcher,
    private val color: Color
) : ActionDispatcherInterceptor {
    /**
     * Random per instance, so each created interceptor reports its own id.
     */
    val interceptorId = UUID.randomUUID().toString()

    override val actionDispatcherInterceptorId: String
        get() = interceptorId

    override fun onAction(action: Action): Action? {
        return when (action) {
            is ShowSnackBarAction.ShowSnackBar -> {
                // Show the snack bar in the scope and consume the action
                scope.launch {
                    // Runs asynchronously, so onAction returns before the snack bar appears.
                    AlertSnackBarShower(eventSink = handler, snackBarState = action, color = color)()
                }
                null
            }

            else -> action
        }
    }

}
