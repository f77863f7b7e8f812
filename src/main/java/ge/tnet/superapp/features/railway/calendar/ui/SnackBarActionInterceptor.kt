package ge.tnet.superapp.features.railway.calendar.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import railway.calendar.ui.AlertSnackBarShower
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar2.ShowSnackBarAction

/**
 * Intercepts snack bar requests and runs them in scope; every other action passes through
 * unchanged.
 */
class SnackBarActionInterceptor(
    private val scope: CoroutineScope,
    private val handler: ActionDispatcher,
    private val durationMillis: Long
) : ActionDispatcherInterceptor {
    /**
     * Random per instance, so each interceptor has its own id, fixed for its lifetime.
     */
    private val interceptorId = UUID.randomUUID().toString()

    override fun getActionDispatcherInterceptorId(): String {
        return interceptorId
    }

    override fun onAction(action: Action): Action? {
        return when (action) {
            is ShowSnackBarAction.Args -> {
                // Show the snack bar in the scope and consume the action
                scope.launch(
                    block = AlertSnackBarShower(
                        action = action,
                        handler = handler,
                        durationMillis = durationMillis
                    )
                )
                // launch returns at once, so the action is consumed before the snack bar finishes.
                null
            }

            else -> action
        }
    }

}
