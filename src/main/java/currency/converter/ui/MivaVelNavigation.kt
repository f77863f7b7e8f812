/*
 * No-argument callback that dispatches a NavigateAction to the MivaVelScreen route, passing the
 * selected company's id as the URL-encoded selectedCompanyId query argument.
 */
package currency.converter.ui

import app.navigation.encodeUrlArgument
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import currency.converter2.CurrencyConverterScreenState

class MivaVelNavigation(
    private val onEvent: ActionDispatcher,
    private val state: CurrencyConverterScreenState
) : Function0<Unit> {
    override fun invoke() {
        // With no selected company the argument falls back to an empty string rather than being
        // omitted.
        val selectedCompanyArg = state.selectedCompany?.id ?: ""

        onEvent.dispatch(
            NavigateAction(
                "MivaVelScreen?selectedCompanyId=${
                    selectedCompanyArg.encodeUrlArgument()
                }"
            )
        )
    }
}
