package features.carTemplate.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor

// Removes the interceptor added by DisplayAlertSnackBarContent when the effect leaves the composition.
class SnackBarDismissEffect(
    private val viewModel: ActionDispatcher,
    private val interceptor: ActionDispatcherInterceptor
) : DisposableEffectResult {

    /**
     * Runs when the effect leaves composition or its keys change. It reads the id then and removes
     * that interceptor from the dispatcher.
     */
    override fun dispose() {

        val id = interceptor.actionDispatcherInterceptorId

        viewModel.removeInterceptor(id)

    }

}
