package dashboard.ui

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.home.presentation.ui.DashboardScreenComponentInterceptor
import androidx.compose.runtime.DisposableEffectResult

class SectionActions(
    val router: ActionDispatcher,
    val listener: DashboardScreenComponentInterceptor
) :
    DisposableEffectResult {
    /**
     * Removes the interceptor registered under the listener's id from the router.
     */
    override fun dispose() {
        router.removeInterceptor(listener.actionDispatcherInterceptorId)
    }
}
