package app.navigation.destinations2

import ge.tnet.superapp.core.ui.screens.optionsPicker.vm.OptionsPickerScreenViewModel

/**
 * Selects the view model's state for the bottom sheet container.
 */
val ViewModelFieldSelector = { vm: OptionsPickerScreenViewModel ->
    vm.state
}
