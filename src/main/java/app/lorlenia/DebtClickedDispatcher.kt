/*
 * Wraps each string it receives in GroupsAction.DebtClicked and dispatches it through the held
 * dispatcher.
 */
package app.lorlenia

import editgroup2.GroupsAction
import app.ui.action2.ActionDispatcher
internal class DebtClickedDispatcher(
    val dispatcher: ActionDispatcher
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val a = GroupsAction.DebtClicked(p1)
        this.dispatcher.dispatch(a)
    }
}
