/*
 * Maps picker arguments to the picker's first state, marked Loading; the arguments are not read
 * and all other fields keep their constructor defaults.
 */
package currency.navigation

import app.currency.navigation.CurrencyPickerScreenArgs
import app.currency.picker.CurrencyPickerScreenState

import ge.tnet.superapp.core.ui.models.UiState

internal object LoadingStateMapper : Function1<CurrencyPickerScreenArgs, CurrencyPickerScreenState> {
    override fun invoke(args: CurrencyPickerScreenArgs): CurrencyPickerScreenState =
        CurrencyPickerScreenState(
            uiState = UiState.Loading,
        )
}
