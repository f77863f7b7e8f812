package ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.petrol.actions.PetrolAction
import app.lifecycle2.ShowErrorSnackBarCoroutine
import util.IdGenerator

/**
 * Shows the alert snack bar with the message and duration fixed at construction, not values from
 * the action.
 */
class DisplayAlertSnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val message: String,
    private val durationMillis: Long
) : ActionDispatcherInterceptor {

    private val interceptorId: String = IdGenerator.generate("toString(...)")

    override val actionDispatcherInterceptorId: String
        get() = interceptorId

    override fun onAction(action: Action?): Action? =
        when (action) {
            is PetrolAction.ShowAlertSnackBar -> {
                ShowErrorSnackBarCoroutine(
                    actionDispatcher,
                    message,
                    durationMillis,
                ).apply { scope.launch { run() } }
                // The action is consumed here. Any other action passes through unchanged.
                null
            }

            else -> action
        }
}
