/*
 * Catches requests to show a snackbar on the action bus and runs each one as a coroutine in the
 * given scope, with this dispatcher and color. Every other action is returned unchanged, so later
 * handlers still receive it.
 */
package ge.tnet.superapp.features.railway.dashboard.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import railway.dashboard.item.ShowSnackBarCoroutine
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import snackbar2.SnackBarEvent
import androidx.compose.ui.graphics.Color

class SnackBarInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val color: Color
) : ActionDispatcherInterceptor {

    /**
     * A random id is drawn per instance, so each interceptor gets its own id.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return if (action is SnackBarEvent.ShowSnackBar) {
            val snackbarCoroutine = ShowSnackBarCoroutine(actionDispatcher, action, color)
            scope.launch(block = snackbarCoroutine)
            // Returning null consumes the request, so no later handler sees it.
            null
        } else action
    }
}
