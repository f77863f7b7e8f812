/*
 * Adds the interceptor to the dispatcher when the disposable effect starts, and returns a
 * SnackBarDismissEffect built from the same pair.
 */
package features.norreVio.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import features.carTemplate.ui.SnackBarDismissEffect

class RegisterInterceptorEffect(
    private val viewModel: ActionDispatcher,
    private val interceptor: ActionDispatcherInterceptor,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.addInterceptor(interceptor)
        // Compose calls this result's dispose when the effect leaves composition or its keys
        // change.
        return SnackBarDismissEffect(viewModel, interceptor)
    }
}
