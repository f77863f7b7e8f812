/*
 * Intercepts dispatched actions so that alert snack bar events are handled here instead of
 * travelling further. When onAction sees a ShowAlertSnackBar event, it launches a
 * ShowAlertSnackBarCoroutine in the given scope, passing the dispatcher, the event and the
 * background colour. Any other action is returned unchanged for the rest of the chain.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.currencies.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import currencies.screen.ShowAlertSnackBarCoroutine
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesEvent
import androidx.compose.ui.graphics.Color
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes ShowAlertSnackBar events out of the dispatch chain and shows them from a coroutine, on
 * backgroundColor.
 */
class AlertSnackBarInterceptor(
    private val coroutineScope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val backgroundColor: Color,
) : ActionDispatcherInterceptor {

    override fun onAction(action: Action): Action? {
        if (action is CurrenciesEvent.ShowAlertSnackBar) {
            coroutineScope.launch(
                block = ShowAlertSnackBarCoroutine(
                    actionDispatcher = actionDispatcher,
                    action = action,
                    backgroundColor = backgroundColor,
                )
            )
            // Returning null consumes the event, so later handlers never receive it.
            return null
        }
        return action
    }

    /**
     * A random UUID is generated per instance, so each interceptor gets its own id.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()
}
