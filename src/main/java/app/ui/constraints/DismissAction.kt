/*
 * Click handler that dispatches a pop-back-stack action, usable anywhere a () -> Unit is expected.
 */
package app.ui.constraints

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

internal class DismissAction(private val navigator: ActionDispatcher) : (() -> Unit) {
    override fun invoke() {
        navigator.dispatch(PopBackStackAction)
    }
}
