/*
 * When invoked, dispatches navigation to the route ChangedFlags gives for false. Because
 * popCurrent is true, that route replaces the current screen.
 */
package dashboard.ui

import app.storage.ChangedFlags
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

class ShowBannerAction(val router: ActionDispatcher) : () -> Unit {
    override fun invoke() {
        router.dispatch(
            NavigateAction(
                destination = ChangedFlags.routeFor(false),
                popCurrent = true
            )
        )
    }
}
