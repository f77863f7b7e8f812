/*
 * Intercepts renvevex.CurrencyAction.ShowAlertSnackBar and launches ShowAlertSnackBarCoroutine in
 * the given scope with the dispatcher, the action and the success.primary colour from the
 * AppColors held as state. onAction returns null for that action, and other actions pass through
 * unchanged.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.converter.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import theme.colors.AppColors
import currency.converter.ui.ShowAlertSnackBarCoroutine
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CurrencyConverterAlertSnackBarInterceptor(
    private val actionDispatcher: ActionDispatcher,
    private val state: AppColors,
    private val scope: CoroutineScope,
) : ActionDispatcherInterceptor {
    /**
     * Random per instance.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()
    override fun onAction(action: Action): Action? = when (action) {
        is renvevex.CurrencyAction.ShowAlertSnackBar -> {
            scope.launch(
                block = ShowAlertSnackBarCoroutine(
                    actionDispatcher, action, state.success.primary,
                )
            )
            null
        }


        else -> action
    }
}
