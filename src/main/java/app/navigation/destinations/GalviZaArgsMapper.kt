/*
 * Maps GalviZa picker launch arguments into the starting state through a companion invoke.
 * GalviZaPickerScreenState is an import alias for GalviZaManagementScreenState.
 */
package app.navigation.destinations

import app.galviza.GalviZaManagementScreenState as GalviZaPickerScreenState
import app.navigation.args.GalviZaPickerScreenArgs

internal class GalviZaArgsMapper private constructor() {
    companion object {
        operator fun invoke(
            args: GalviZaPickerScreenArgs,
        ): GalviZaPickerScreenState {
            // Each argument is copied under its own name.
            return GalviZaPickerScreenState(
                launchPoint = args.launchPoint,
                selectedBankingCardId = args.selectedBankingCardId,
                primaryActionTitle = args.primaryActionTitle,
            )
        }
    }
}
