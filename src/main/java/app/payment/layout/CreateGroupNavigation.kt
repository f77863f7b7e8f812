/*
 * A callable that, when invoked, dispatches navigation to the group edit screen's default route in
 * create mode, unless skipNavigation was set when it was built.
 */
package app.payment.layout

import app.navigation.args.EditGroupScreenRoute
import app.navigation.args.buildDefaultRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType

class CreateGroupNavigation(
    private val dispatcher: ActionDispatcher,
    private val skipNavigation: Boolean
) : () -> Unit {
    override fun invoke() {
        // With skipNavigation true, invoking is a no-op and nothing reaches the dispatcher.
        if (!skipNavigation) {
            dispatcher.dispatch(
                NavigateAction(
                    destination = EditGroupScreenRoute.buildDefaultRoute(
                        mode = GroupsModeType.CREATE
                    )
                )
            )
        }
    }
}
