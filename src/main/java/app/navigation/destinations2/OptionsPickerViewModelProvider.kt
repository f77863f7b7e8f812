package app.navigation.destinations2

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.core.ui.screens.optionsPicker.vm.OptionsPickerScreenViewModel

/**
 * Obtains the options picker view model from the current ViewModelStoreOwner.
 */
val OptionsPickerViewModelProvider: @Composable () -> OptionsPickerScreenViewModel = {
    hiltViewModel<OptionsPickerScreenViewModel>()
}
