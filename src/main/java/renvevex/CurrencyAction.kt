/*
 * Defines the closed set of currency actions, each tagged with an action ID string passed to
 * Action. Object actions carry no data. The data classes carry a company, a numpad key, a
 * direction, or a chosen currency with its exchange rates.
 */
package renvevex

import app.currency.model.CurrencyItemStateModel
import app.numpad2.InAppNumPadKey
import app.ui.action2.Action
import currency.ui.CurrencyDirection
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CurrencyExchangeRateStateModel

/**
 * actionId is nullable; only ShowAlertSnackBar passes null.
 */
sealed class CurrencyAction(actionId: String?) : Action(actionId) {
    object GetData : CurrencyAction(actionId = "GetData")
    object SwitchCurrencies : CurrencyAction(actionId = "SwitchCurrencies")
    data class SelectCompany(val company: CompanyStateModel) : CurrencyAction(actionId = "SelectCompany")
    data class NumPadItemClicked(val numPadButtonType: InAppNumPadKey) : CurrencyAction(actionId = "NumPadItemClicked")
    data class SelectInput(val inputType: CurrencyDirection) : CurrencyAction(actionId = "SelectInput")
    data class SelectCurrency(
        val isFromCurrency: Boolean,
        val currency: CurrencyItemStateModel,
        val exchangeRates: List<CurrencyExchangeRateStateModel>
    ) : CurrencyAction(actionId = "SelectCurrency")
    /**
     * Uses the same ID string as SelectCurrency, so the two differ only by type.
     */
    data class PickCurrency(val currencyType: CurrencyDirection) : CurrencyAction(actionId = "SelectCurrency")

    // Carries no data: every instance is equal and prints its empty fields
    class ShowAlertSnackBar : CurrencyAction(actionId = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ShowAlertSnackBar
        }

        /**
         * Hashing by class keeps hashCode consistent with equals, since all instances compare
         * equal.
         */
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "ShowAlertSnackBar(title=null, description=null, icon=0, type=null)"
    }
}
