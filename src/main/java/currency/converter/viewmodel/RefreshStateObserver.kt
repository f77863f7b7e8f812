/*
 * Replaces the whole view model state with the state it receives and then calls updateAll, so
 * updateAll runs against the new state.
 */
package currency.converter.viewmodel

import currency.converter2.CurrencyConverterScreenState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import kotlinx.coroutines.flow.update

internal class RefreshStateObserver(private val viewModel: CurrencyConverterScreenViewModel) :
    (CurrencyConverterScreenState) -> Unit {
    override fun invoke(updatedState: CurrencyConverterScreenState) {
        viewModel.state.update {
            updatedState
        }
        viewModel.updateAll()
    }
}
