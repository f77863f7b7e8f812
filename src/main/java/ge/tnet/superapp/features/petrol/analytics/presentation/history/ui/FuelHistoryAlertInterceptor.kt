/*
 * Catches ShowAlertSnackBar.Data actions and shows them as a snackbar in a coroutine on the given
 * scope, using alertRepository.alert.background as the colour, while every other action is
 * returned unchanged.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.history.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import snackbar.ShowAlertSnackBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui.showAlertSnackBar
import theme.colors.AppColors
import java.util.UUID

class FuelHistoryAlertInterceptor(
    private val actionDispatcher: ActionDispatcher,
    private val alertRepository: AppColors,
    private val scope: CoroutineScope,
) : ActionDispatcherInterceptor {

    /**
     * A new random UUID is drawn for each instance, so two interceptor objects get different ids.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {
        if (action is ShowAlertSnackBar.Data) {
            // The alert is shown here and not passed on to other handlers
            scope.launch {
                showAlertSnackBar(actionDispatcher, action, alertRepository.alert.background)
            }
            return null
        }
        return action
    }
}
