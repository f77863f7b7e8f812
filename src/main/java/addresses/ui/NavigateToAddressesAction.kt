/*
 * Callback that dispatches AddressAction.PullRefresh, not a navigation action, each time it is
 * invoked.
 */
package addresses.ui

import app.address.action.AddressAction
import app.ui.action2.ActionDispatcher
class NavigateToAddressesAction(
    private val navigator: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(AddressAction.PullRefresh)
    }
}
