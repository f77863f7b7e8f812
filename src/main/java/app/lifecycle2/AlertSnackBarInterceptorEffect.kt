/*
 * Serves as the body of a Compose DisposableEffect: when it enters composition it registers the
 * listener as an interceptor on the dispatcher, and it returns a disposable that removes that
 * listener again.
 */
package app.lifecycle2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui.DisplayAlertSnackBarContentInterceptor as AlertSnackBarInterceptor

internal class AlertSnackBarInterceptorEffect(
    private val viewModel: ActionDispatcher,
    private val listener: AlertSnackBarInterceptor,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // The scope argument is unused, and every call registers the listener once and gets its
        // own paired disposable.
        viewModel.addInterceptor(listener)
        return AlertSnackBarInterceptorDisposable(viewModel, listener)
    }
}
