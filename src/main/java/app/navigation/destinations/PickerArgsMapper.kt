/*
 * Builds the add-banking-card web view's starting state from its launch arguments through a
 * companion invoke, carrying only the launch point.
 */
package app.navigation.destinations

import app.nav.addcard.AddBankingCardWebViewScreenArgs
import galviza.addwebview.AddBankingCardWebViewScreenState

internal class PickerArgsMapper private constructor() {
    companion object {
        operator fun invoke(
            args: AddBankingCardWebViewScreenArgs,
        ): AddBankingCardWebViewScreenState {
            return AddBankingCardWebViewScreenState(args.launchPoint)
        }
    }
}
