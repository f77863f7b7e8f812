/*
 * Each time it is invoked, it sends its fixed action to its dispatcher.
 */
package app.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher

class DispatchActionWrapper(
    private val dispatcher: ActionDispatcher,
    private val action: Action
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(action)
    }
}
