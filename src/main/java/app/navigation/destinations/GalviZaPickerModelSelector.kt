/*
 * Returns the GalviZa picker view model's uiState as a StateFlow, typed through the
 * GalviZaPickerScreenState import alias, via a companion invoke.
 */
package app.navigation.destinations

import app.galviza.GalviZaManagementScreenState as GalviZaPickerScreenState
import ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm.GalviZaPickerScreenViewModel
import kotlinx.coroutines.flow.StateFlow

internal class GalviZaPickerModelSelector private constructor() {
    companion object {
        operator fun invoke(
            model: GalviZaPickerScreenViewModel,
        ): StateFlow<GalviZaPickerScreenState> {
            return model.uiState
        }
    }
}
