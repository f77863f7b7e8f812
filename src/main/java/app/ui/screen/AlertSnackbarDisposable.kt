/*
 * Removes the alert's interceptor from the dispatcher, looked up by its interceptorId, when the
 * disposable effect is disposed.
 */
package app.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
class AlertSnackbarDisposable(
    private val `$viewModel`: ActionDispatcher,
    private val `$alert`: AlertInterceptor,
) : DisposableEffectResult {
    override fun dispose() {
        `$viewModel`.removeInterceptor(`$alert`.interceptorId)
    }
}
