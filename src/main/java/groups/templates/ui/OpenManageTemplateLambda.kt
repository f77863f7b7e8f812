/*
 * Click handler that builds a manage-template route in VIEW_FROM_GROUPS_AND_TEMPLATES mode from
 * the template's id, title and group id, then dispatches navigation to that route.
 */
package groups.templates.ui

import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.buildRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel

class OpenManageTemplateLambda(
    private val eventSink: ActionDispatcher,
    private val model: TemplatesListStateModel
) : () -> Unit {
    override fun invoke() {
        // A null groupId becomes an empty string, so the route builder always receives a non-null
        // value.
        val route = ManageTemplateArgDefaults.defaults.buildRoute(
            mode = ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES,
            id = model.id,
            title = model.title,
            groupId = model.groupId ?: ""
        )

        eventSink.dispatch(NavigateAction(route))
    }
}
