/*
 * Turns a tap on a row into one navigation action chosen by model.type. Groups open their details
 * route. Templates open either the NorreVio details screen or the manage-template route. Any other
 * type falls into the empty else branch, so the tap dispatches nothing.
 */
package groups.templates.ui

import app.navigation.args.GroupDetailsRoute
import app.navigation.args.NorreVioDetailsScreenRoute
import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.buildRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import kotlin.jvm.functions.Function0

class GroupItemActionHandler(
    private val model: MelsaRixStateModel,
    private val events: ActionDispatcher
) : Function0<Unit> {
    override fun invoke() {
        val id = model.id
        when (model.type) {
            // Opens the group with its cover. Debt flag, text and amount are taken from model.debt.
            GroupAndTemplateType.GROUP -> {
                // The model's fields go into an EditGroupModel with GroupsType.GROUP fixed, and
                // buildRoute always gets false as its second argument.
                events.dispatch(
                    NavigateAction(
                        GroupDetailsRoute
                            .buildRoute(
                                EditGroupModel(
                                    id = id,
                                    type = GroupsType.GROUP,
                                    title = model.title,
                                    hasCustomCover = model.hasCustomCover,
                                    backgroundColor = model.backgroundColor,
                                    image = model.image,
                                    isDebt = model.debt.isDebt,
                                    displayText = model.debt.displayText,
                                    debt = model.debt.debt
                                ),
                                false
                            )
                    )
                )
            }

            // Templates split on isVehicle. Vehicle templates open the NorreVio details screen in
            // VIEW_FROM_GROUPS_AND_TEMPLATES mode, with the same arguments OpenNorreVioHandler
            // uses. All others open the manage-template route in the same mode.
            GroupAndTemplateType.TEMPLATE -> {
                // Both branches yield a route, so one dispatch below serves them. A template with
                // no group gets an empty string as groupId instead of null.
                val route =
                    if (model.isVehicle)
                        NorreVioDetailsScreenRoute
                            .buildRoute(
                                norreVioName = model.title,
                                norreVioId = id,
                                modeType = NorreVioModeType.VIEW_FROM_GROUPS_AND_TEMPLATES
                            )
                    else
                        ManageTemplateArgDefaults.defaults
                            .buildRoute(
                                mode = ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES,
                                id = id,
                                title = model.title,
                                groupId = model.group?.id ?: ""
                            )
                // Each tap on a template dispatches exactly one NavigateAction.
                events.dispatch(NavigateAction(route))
            }
            else -> {}
        }
    }
}
