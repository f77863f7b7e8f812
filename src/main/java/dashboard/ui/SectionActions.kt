package dashboard.ui

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.home.presentation.ui.DashboardScreenComponentInterceptor
import runtime.EffectResult

class SectionActions(
    val router: ActionDispatcher,
    val listener: DashboardScreenComponentInterceptor
) :
    EffectResult {
    /**
     * Removes the interceptor registered under the listener's route from the router.
     */
    override fun onDismiss() {
        router.removeInterceptor(listener.route)
    }
}
