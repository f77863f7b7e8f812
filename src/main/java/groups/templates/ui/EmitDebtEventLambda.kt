/*
 * Handles a template checkbox tap. When the tap is allowed, it picks a debt string, dispatches it
 * as DebtInputChanged, and then dispatches ChangeItemState with the model's current state.
 */
package groups.templates.ui

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.isInputError
import melsarix.MelsaRixAction
import java.math.BigDecimal

class EmitDebtEventLambda(
    private val eventSink: ActionDispatcher,
    private val model: TemplatesListStateModel
) : () -> Unit {
    override fun invoke() {
        // The tap acts when the input has no error, when the item is CHECKED, or when the original
        // debt isDebt. An input error on an unchecked item with no original debt does nothing.
        val isEnabled = !(model.isInputError) || model.state == NeutralCheckBoxState.CHECKED ||
            model.originalDebt.isDebt
        if (isEnabled) {
            val type = GroupAndTemplateType.TEMPLATE
            // An UNCHECKED item with a debt and valid input sends the current debt. An input error
            // sends the original debt. Any other case, such as a CHECKED item with valid input,
            // sends BigDecimal.ZERO as text.
            val debt = if (model.state == NeutralCheckBoxState.UNCHECKED
                && model.debt.isDebt
                && !model.isInputError
            ) {
                model.debt.debt
            } else {
                if (model.isInputError) {
                    model.originalDebt.debt
                } else {
                    BigDecimal.ZERO.toString()
                }
            }

            eventSink.dispatch(
                MelsaRixAction.DebtInputChanged(false, type, debt, model.id)
            )

            // The state sent is model.state exactly as captured, not a changed value.
            eventSink.dispatch(
                MelsaRixAction.ChangeItemState(null, model.id, type, model.state)
            )
        }
    }
}
