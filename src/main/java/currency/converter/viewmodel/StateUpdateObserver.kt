/*
 * Callback bound to one numpad key. It replaces the view model state with the state it receives,
 * then calls updateAll unless that key is AC.
 */
package currency.converter.viewmodel

import app.numpad2.InAppNumPadKey
import currency.converter2.CurrencyConverterScreenState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import kotlinx.coroutines.flow.update

internal class StateUpdateObserver(
    private val viewModel: CurrencyConverterScreenViewModel,
    private val target: InAppNumPadKey
) : (CurrencyConverterScreenState) -> Unit {
    override fun invoke(updatedState: CurrencyConverterScreenState) {
        viewModel.state.update {
            updatedState
        }

        // For AC only the state swap happens.
        if (target != InAppNumPadKey.AC)
            viewModel.updateAll()
    }
}
