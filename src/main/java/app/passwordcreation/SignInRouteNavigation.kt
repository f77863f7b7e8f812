/*
 * Handler for the registration toolbar's sign-in action. It dispatches a navigate-back to the
 * sign-in route, given as its full pattern with unfilled placeholder arguments.
 */
package app.passwordcreation

import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionNavigateBackTo

class SignInRouteNavigation(
    private val navigator: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(
            ActionNavigateBackTo("SignInScreen?userId={userId},authType={authType},demoPassword={demoPassword},flowType={flowType},socialAuthError={socialAuthError},destination={destination},analyticsScreenName={analyticsScreenName},popUpToRoute={popUpToRoute}"),
        )
    }
}
