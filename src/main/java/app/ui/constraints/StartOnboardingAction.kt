/*
 * Click handler for the start button: it logs an onboarding start event with no params, then
 * navigates to the sign-in route built from the given popUpToRoute and destination.
 */
package app.ui.constraints

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import analytics.AnalyticsReporter
import app.navigation.args.SignInScreenDefaults
import app.navigation.args.SignInScreenRoutes

internal class StartOnboardingAction(
    private val analytics: AnalyticsReporter,
    private val navigator: ActionDispatcher,
    private val destination: String,
    private val popUpToRoute: String
) : (() -> Unit) {
    override fun invoke() {
        analytics.trackEvent("onboarding: start", null)

        navigator.dispatch(
            NavigateAction(
                with(SignInScreenRoutes) {
                    SignInScreenDefaults.buildSignInRoute(
                        popUpToRoute = popUpToRoute,
                        destination = destination
                    )
                }
            )
        )

    }
}
