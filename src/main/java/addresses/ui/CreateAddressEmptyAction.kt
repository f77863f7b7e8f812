/*
 * Dispatches the same CREATE-mode navigation as CreateAddressAction; both build identical routes,
 * so editing one alone makes them diverge.
 */
package addresses.ui

import app.ui.action2.ActionDispatcher
import app.navigation.args.buildRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.settings.ModeType

class CreateAddressEmptyAction(
    private val navigator: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(NavigateAction(buildRoute(ModeType.CREATE, "")))
    }
}
