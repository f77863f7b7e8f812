/*
 * Forwards each new template name as GroupsAction.UpdateTemplateName through the held dispatcher.
 */
package app.lorlenia

import editgroup2.GroupsAction
import app.ui.action2.ActionDispatcher
internal class TemplateNameChangedDispatcher(
    val dispatcher: ActionDispatcher
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val a = GroupsAction.UpdateTemplateName(p1)
        this.dispatcher.dispatch(a)
    }
}
