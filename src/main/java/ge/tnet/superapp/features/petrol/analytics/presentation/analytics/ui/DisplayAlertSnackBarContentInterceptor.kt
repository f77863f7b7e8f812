/*
 * Turns each PetrolAction.ShowAlertSnackBar into a call to showErrorSnackBar, run in a coroutine
 * on the given scope with the stored dispatcher. It returns null for that action and passes every
 * other action back unchanged.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.petrol.actions.PetrolAction
import app.lifecycle2.showErrorSnackBar
import androidx.compose.ui.graphics.Color
import java.util.UUID

/**
 * Shows the alert snack bar with the message and colour fixed at construction, not values from
 * the action.
 */
class DisplayAlertSnackBarContentInterceptor(
    private val scope: CoroutineScope,
    private val actionDispatcher: ActionDispatcher,
    private val message: String,
    private val backgroundColor: Color
) : ActionDispatcherInterceptor {

    /**
     * A new random id for each instance, so interceptors built with identical arguments are still
     * told apart.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? =
        when (action) {
            is PetrolAction.ShowAlertSnackBar -> {
                scope.launch { showErrorSnackBar(actionDispatcher, message, backgroundColor) }
                // The snack bar coroutine is only launched here, so this returns before it is
                // shown.
                null
            }

            else -> action
        }
}
