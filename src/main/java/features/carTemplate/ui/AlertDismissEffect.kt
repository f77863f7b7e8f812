package features.carTemplate.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor

// Removes the interceptor added by ChooseImageContent when the effect leaves the composition.
class AlertDismissEffect(
    private val viewModel: ActionDispatcher,
    private val interceptor: ActionDispatcherInterceptor
) : DisposableEffectResult {

    /**
     * Runs when the effect leaves composition or its keys change. It removes the interceptor by
     * the id read at that moment.
     */
    override fun dispose() {

        val id = interceptor.actionDispatcherInterceptorId

        viewModel.removeInterceptor(id)

    }

}
