/*
 * A no-argument callback that dispatches CurrencyAction.SwitchCurrencies to the given
 * ActionDispatcher each time it is invoked.
 */
package currency.converter.ui

import app.ui.action2.ActionDispatcher
import renvevex.CurrencyAction

class AcceptClickedHandler(
    private val onEvent: ActionDispatcher
) : Function0<Unit> {
    override fun invoke() {
        onEvent.dispatch(CurrencyAction.SwitchCurrencies)
    }
}
