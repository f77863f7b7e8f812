package currencypicker

import app.currency.model.CurrencyItemStateModel
import app.ui.action2.Action

/** The currency picker's actions: load the company's currencies, search them, pick one. */
sealed class CurrencyPickerAction(actionId: String) : Action(actionId) {
    object Load : CurrencyPickerAction("Load")
    data class Search(val query: String) : CurrencyPickerAction("Search")
    data class Select(val currency: CurrencyItemStateModel) : CurrencyPickerAction("Select")
}
