/*
 * Catches ShowSnackBar actions on the dispatcher and starts showSnackBar in the given scope with
 * the configured duration. It swallows those actions by returning null and hands back any other
 * action untouched.
 */
package ge.tnet.superapp.features.checkout.form.details.form.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import formaction.CheckoutFormAction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Interceptor that handles [CheckoutFormAction.ShowSnackBar] actions by displaying a snackbar.
 * This interceptor does not forward the original action further.
 */
class SnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val duration: Long,
) :
    ActionDispatcherInterceptor {

    /**
     * A fresh random UUID is generated for each instance, so every interceptor gets its own id
     * even when built with the same arguments.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        return when (action) {
            is CheckoutFormAction.ShowSnackBar -> {
                scope.launch {
                    showSnackBar(actionDispatcher, action, duration)
                }
                // Null is returned right after launching, so the caller does not wait for the
                // snackbar.
                null
            }

            else -> action
        }
    }
}
