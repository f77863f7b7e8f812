/*
 * Click handler that dispatches AdditionalDataClicked with the key and value taken from the
 * template's additionalData.
 */
package groups.templates.ui

import app.mapping.additionalDataKey
import app.mapping.additionalDataValue
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import melsarix.MelsaRixAction

class EmitAdditionalDataLambda(
    private val eventSink: ActionDispatcher,
    private val model: TemplatesListStateModel
) : () -> Unit {
    override fun invoke() {
        // The model is captured at construction, so the dispatched data comes from that instance,
        // not from any later state.
        eventSink.dispatch(
            MelsaRixAction.AdditionalDataClicked(
                additionalDataKey(model.additionalData),
                additionalDataValue(model.additionalData)
            )
        )
    }
}
