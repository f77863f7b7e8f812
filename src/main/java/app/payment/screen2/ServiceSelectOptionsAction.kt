/*
 * Clears focus without forcing it, then opens the options picker for one select field. The route
 * carries the field's stepId, its label as title, and its options mapped against the field's
 * current selections, launched from the payments entry point.
 */
package app.payment.screen2

import androidx.compose.ui.focus.FocusManager
import app.common.mapServiceOptions
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import options.picker.OptionsPickerScreen

class ServiceSelectOptionsAction(
    private val sheetState: FocusManager,
    private val navigator: ActionDispatcher,
    private val model: ServiceInfoStateModel
) : () -> Unit {
    override fun invoke() {
        sheetState.clearFocus(false)
        val route = OptionsPickerScreen.buildRoute(
            fieldId = model.stepId,
            launchPoint = OptionsPickerLaunchPointType.PAYMENTS,
            title = model.field.label.text,
            options = model.field.options.mapServiceOptions(model.selectedOptions)
        )

        navigator.dispatch(NavigateAction(route))
    }
}
