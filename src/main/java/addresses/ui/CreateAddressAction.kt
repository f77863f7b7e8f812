/*
 * Zero-argument callback that, on each call, dispatches a NavigateAction to the route buildRoute
 * produces for ModeType.CREATE.
 */
package addresses.ui

import app.ui.action2.ActionDispatcher
import app.navigation.args.buildRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.settings.ModeType

class CreateAddressAction(
    private val navigator: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(NavigateAction(buildRoute(ModeType.CREATE, "")))
    }
}
