/*
 * A no-argument callback that, each time it runs, dispatches GroupsAction.InputErrorClicked
 * carrying the template of the response given at construction.
 */
package app.lorlenia

import editgroup2.GroupsAction
import app.ui.action2.ActionDispatcher
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemResponse

internal class SendTemplateEvent(
    val dispatcher: ActionDispatcher,
    val response: TemplateItemResponse
) : () -> Unit {
    override fun invoke() {
        val a = GroupsAction.InputErrorClicked(this.response.template)
        this.dispatcher.dispatch(a)
    }
}
