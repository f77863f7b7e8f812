/*
 * Supplies a composable that gets the time-picker sheet's view model from the current
 * ViewModelStoreOwner and throws IllegalStateException when none is provided.
 */
package app.publicservices.navigation

import ge.tnet.superapp.features.state.services.presentation.selectTime.bottomSheet.vm.TimePickerScreenViewModel

internal val TimePickerModelLambda =
    @androidx.compose.runtime.Composable {
        androidx.lifecycle.viewmodel.compose.viewModel<TimePickerScreenViewModel>(
            viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
    }
