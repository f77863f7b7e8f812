/*
 * Forwards every edit of a group's debt input as a DebtInputChanged for this model's id, always
 * with isChangeAllState true and type GROUP. The raw text is not parsed or checked here.
 */
package groups.templates.ui

import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import app.ui.action2.ActionDispatcher
import melsarix.MelsaRixAction
import kotlin.jvm.functions.Function1

class GroupValueChangeHandler(
    private val events: ActionDispatcher,
    private val model: MelsaRixStateModel
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        events.dispatch(
            MelsaRixAction.DebtInputChanged(
                isChangeAllState = true,
                type = GroupAndTemplateType.GROUP,
                value = value,
                itemId = model.id
            )
        )
    }
}
