/*
 * Text-change handler for a template amount. It first dispatches the raw input as a
 * DebtInputChanged action for the TEMPLATE type and this model's id. It then dispatches
 * ChangeItemState with a checkbox state derived from the same text.
 */
package groups.templates.ui

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import melsarix.MelsaRixAction

class EmitAmountChangeLambda(
    private val eventSink: ActionDispatcher,
    private val model: TemplatesListStateModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        val type = GroupAndTemplateType.TEMPLATE
        eventSink.dispatch(
            MelsaRixAction.DebtInputChanged(false, type, value, model.id)
        )

        // The state is computed from the raw string by NeutralCheckBoxState.from and is sent only
        // after the debt update.
        val state = NeutralCheckBoxState.from(value)
        eventSink.dispatch(
            MelsaRixAction.ChangeItemState(null, model.id, type, state)
        )
    }
}
