/*
 * Returns the uiState of a CurrencyPickerScreenViewModel as an untyped Any?, for observation by
 * the navigation code.
 */
package currency.navigation

import ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm.CurrencyPickerScreenViewModel

internal object CurrencyPickerStateSelector : Function1<CurrencyPickerScreenViewModel, Any?> {
    override fun invoke(viewModel: CurrencyPickerScreenViewModel): Any? = viewModel.uiState
}
