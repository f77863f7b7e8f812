/*
 * Runs as the body of a disposable effect: it adds the alert interceptor to the dispatcher and
 * returns a result whose dispose removes that same interceptor, so each add has a matching
 * removal.
 */
package app.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
private class AlertSnackbarEffect(
    private val `$viewModel`: ActionDispatcher,
    private val `$alert`: AlertInterceptor,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val it: ActionDispatcher = `$viewModel`
        it.addInterceptor(`$alert`)
        return AlertSnackbarDisposable(`$viewModel`, `$alert`)
    }
}
