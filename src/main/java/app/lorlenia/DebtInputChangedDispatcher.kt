/*
 * Turns each string passed to this callback into GroupsAction.DebtInputChanged and sends it
 * through the held dispatcher.
 */
package app.lorlenia

import editgroup2.GroupsAction
import app.ui.action2.ActionDispatcher
internal class DebtInputChangedDispatcher(
    val dispatcher: ActionDispatcher
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val a = GroupsAction.DebtInputChanged(p1)
        this.dispatcher.dispatch(a)
    }
}
