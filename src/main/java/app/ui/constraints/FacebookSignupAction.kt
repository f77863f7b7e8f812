/*
 * Facebook signup click handler: it logs an analytics event tagged with the Facebook auth type,
 * then dispatches a launch-auth action carrying the destination and popUpToRoute it was built
 * with.
 */
package app.ui.constraints

import app.navigation.actions2.LaunchAuthAction
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import app.ui.action2.ActionDispatcher
import analytics.AnalyticsReporter
import tracking.AuthEventParams

internal class FacebookSignupAction(
    private val analytics: AnalyticsReporter,
    private val navigator: ActionDispatcher,
    private val destination: String,
    private val popUpToRoute: String
) : (() -> Unit) {
    override fun invoke() {
        val type = AuthType.FACEBOOK
        val params = AuthEventParams.of(type)

        // The event name is shared with Google signup; the params carry the provider.
        analytics.trackEvent("onboarding: signup social click", params)

        navigator.dispatch(
            action = LaunchAuthAction.LaunchAuth(
                type = type,
                destination = destination,
                popUpToRoute = popUpToRoute
            )
        )
    }
}
