package ge.tnet.superapp.features.checkout.presentation.customerDetails.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import customeraction.CustomerDetailsAction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Interceptor that handles [CustomerDetailsAction.DisplayAlert] actions by displaying a snackbar
 * with the alert. This interceptor does not forward the original action further.
 */
class DisplayAlertSnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val duration: Long,
) : ActionDispatcherInterceptor {
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return when (action) {
            is CustomerDetailsAction.DisplayAlert -> {
                // Launched in a coroutine so onAction returns immediately rather than blocking
                // while the alert is shown.
                scope.launch {
                    showDisplayAlert(actionDispatcher, action, duration)
                }
                // Null consumes the alert; every other action passes through unchanged.
                null
            }

            else -> action
        }
    }
}
