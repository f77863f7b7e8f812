/*
 * Callback that takes a CurrencyDirection, imported here as CurrencyType, and dispatches it
 * wrapped in CurrencyAction.SelectInput; the screen uses it as selectInput.
 */
package currency.converter.ui

import app.ui.action2.ActionDispatcher
import renvevex.CurrencyAction
import currency.ui.CurrencyDirection as CurrencyType

class CurrencySelectedHandler(
    private val onEvent: ActionDispatcher
) : Function1<CurrencyType, Unit> {
    override fun invoke(it: CurrencyType) {
        onEvent.dispatch(
            CurrencyAction.SelectInput(
                it
            )
        )
    }
}
