/*
 * Callback that takes a CurrencyDirection and dispatches it wrapped in
 * CurrencyAction.PickCurrency; the screen passes it as the converter widget's selectCurrency
 * handler.
 */
package currency.converter.ui

import app.ui.action2.ActionDispatcher
import renvevex.CurrencyAction
import currency.ui.CurrencyDirection

class ConverterInputHandler(
    private val onEvent: ActionDispatcher
) : Function1<CurrencyDirection, Unit> {
    override fun invoke(it: CurrencyDirection) {
        onEvent.dispatch(
            CurrencyAction.PickCurrency(
                it
            )
        )
    }
}
