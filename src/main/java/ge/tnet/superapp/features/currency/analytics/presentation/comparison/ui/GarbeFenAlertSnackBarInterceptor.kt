/*
 * Intercepts dispatched actions. A FilterAction.ShowAlertSnackBar starts AlertSnackBarCoroutine in
 * the given scope, built from the dispatcher, that action and requestId, and onAction returns null
 * for it. Any other action is returned unchanged, and each instance gets a fresh random UUID as
 * its interceptor id.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import currency.compare.ui.AlertSnackBarCoroutine
import filters.actions.FilterAction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GarbeFenAlertSnackBarInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val requestId: Long
) : ActionDispatcherInterceptor {
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()
    override fun onAction(action: Action): Action? = when (action) {
        is FilterAction.ShowAlertSnackBar -> {
            scope.launch(block = AlertSnackBarCoroutine(actionDispatcher, action, requestId))
            null
        }

        else -> action
    }
}
