/*
 * Exposes the add-banking-card web view model's state through a companion invoke, so a caller
 * writes AddBankingCardModelSelector(model) and receives its read-only StateFlow.
 */
package app.navigation.destinations

import galviza.addwebview.AddBankingCardWebViewScreenState
import ge.tnet.superapp.features.settings.presentation.addBankingCard.vm.AddBankingCardWebViewScreenViewModel
import kotlinx.coroutines.flow.StateFlow

internal class AddBankingCardModelSelector private constructor() {
    companion object {
        operator fun invoke(
            model: AddBankingCardWebViewScreenViewModel,
        ): StateFlow<AddBankingCardWebViewScreenState> {
            return model.state
        }
    }
}
