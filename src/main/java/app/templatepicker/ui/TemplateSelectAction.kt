package app.templatepicker.ui

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.state.services.presentation.templatePicker.models.TemplateStateModel
import vehicle.selection.TemplateAction
import vehicle.selection.TemplateModel

/**
 * Click handler for one template row. Each call copies the row's id and title into a new
 * TemplateModel.
 */
public class TemplateSelectAction(
    private val eventSink: ActionDispatcher,
    private val model: TemplateStateModel
) : () -> Unit {
    override fun invoke() {
        eventSink.dispatch(
            TemplateAction.TemplateSelected(
                TemplateModel(
                    id = model.id,
                    title = model.title
                )
            )
        )
    }
}
