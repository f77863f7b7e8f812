/*
 * Returns the uiState of a CurrencyCompaniesScreenViewModel as an untyped Any?, so the navigation
 * code can observe it without knowing its type.
 */
package currency.navigation

import ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm.CurrencyCompaniesScreenViewModel

internal object CurrencyCompaniesStateSelector : Function1<CurrencyCompaniesScreenViewModel, Any?> {
    override fun invoke(viewModel: CurrencyCompaniesScreenViewModel): Any? = viewModel.uiState
}
