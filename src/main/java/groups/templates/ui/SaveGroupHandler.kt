/*
 * On a group's save, dispatches one of two actions chosen by the isChangeAllState extension: a
 * DebtInputChanged for the whole group, or a ChangeItemState for the group itself with templateId
 * null and its current state.
 */
package groups.templates.ui

import app.files.isChangeAllState
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.isInputError
import app.ui.action2.ActionDispatcher
import melsarix.MelsaRixAction
import kotlin.jvm.functions.Function0

class SaveGroupHandler(
    private val model: MelsaRixStateModel,
    private val events: ActionDispatcher
) : Function0<Unit> {
    override fun invoke() {
        if (model.isChangeAllState)
            // The value is not typed text, as in GroupValueChangeHandler. It is what
            // model.state.getValueToUpdateForGroup derives from debt, originalDebt and the
            // isInputError flag.
            events.dispatch(
                MelsaRixAction.DebtInputChanged(
                    isChangeAllState = true,
                    type = GroupAndTemplateType.GROUP,
                    value = model.state.getValueToUpdateForGroup(
                        model.debt,
                        model.originalDebt,
                        model.isInputError
                    ),
                    itemId = model.id
                )
            )
        else
            events.dispatch(
                MelsaRixAction.ChangeItemState(
                    group = model,
                    templateId = null,
                    type = GroupAndTemplateType.GROUP,
                    currentState = model.state
                )
            )
    }
}
