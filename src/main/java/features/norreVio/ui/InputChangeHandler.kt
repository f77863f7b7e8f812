/*
 * Turns each text change into an InputChangedAction for the model's NorreVio field and dispatches
 * it, passing the raw value unchanged.
 */
package features.norreVio.ui

import app.norreVio.actions.NorreVioAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioInputModel

class InputChangeHandler(
    private val viewModel: ActionDispatcher,
    private val model: ManageNorreVioInputModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.dispatch(NorreVioAction.InputChangedAction(model.norreVioField, value))
    }
}
