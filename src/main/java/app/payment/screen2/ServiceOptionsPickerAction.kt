/*
 * Opens the options picker listing every service in the payment state, titled with the state's
 * title and launched from the payments entry point.
 */
package app.payment.screen2

import app.payments.state.PaymentScreenState
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.core.ui.models.OptionsType
import options.picker.OptionsPickerScreen

class ServiceOptionsPickerAction(
    private val navigator: ActionDispatcher,
    private val state: PaymentScreenState,
) : () -> Unit {
    override fun invoke() {
        val startPoint = OptionsPickerLaunchPointType.PAYMENTS
        val optionsTitle = state.title

        // This list holds the selected title, or is empty when that title is null. The same list
        // is set as selectedOptions on every option, so each model carries the one current
        // selection.
        val selected = listOfNotNull(state.selectedServiceTitle)
        // Each service maps to an enabled, non-primary SERVICE option whose id is its id, whose
        // value and text are both its title, and which has no icon, colours or children.
        val optionModels = state.services.map {
            OptionsModel(
                id = it.id,
                value = it.title,
                text = it.title,
                isDisabled = false,
                isPrimary = false,
                color = null,
                children = null,
                type = OptionsType.SERVICE,
                icon = null,
                backgroundColor = null,
                selectedOptions = selected
            )
        }

        val route = OptionsPickerScreen.buildRoute(
            launchPoint = startPoint,
            title = optionsTitle,
            options = ArrayList(optionModels),
        )

        navigator.dispatch(NavigateAction(route))
    }
}
