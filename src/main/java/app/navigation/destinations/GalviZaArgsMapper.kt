package app.navigation.destinations

import app.galviza.GalviZaManagementScreenState as GalviZaPickerScreenState
import app.navigation.args.GalviZaPickerScreenArgs

internal class GalviZaArgsMapper private constructor() {
    companion object {
        operator fun invoke(
            args: GalviZaPickerScreenArgs,
        ): GalviZaPickerScreenState {
            // primaryActionTitle is stored in the state's previousRoute field; the other two
            // arguments are copied under their own names.
            return GalviZaPickerScreenState(
                launchPoint = args.launchPoint,
                selectedBankingCardId = args.selectedBankingCardId,
                previousRoute = args.primaryActionTitle,
            )
        }
    }
}
