/*
 * Supplies the addresses picker view model to a composable, scoped to the ViewModelStoreOwner the
 * composition provides, through a companion invoke.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.settings.presentation.addresses.bottomSheet.picker.vm.AddressesPickerScreenViewModel

internal class AddressesPickerViewModelProvider private constructor() {
    companion object {
        @Composable
        operator fun invoke(): AddressesPickerScreenViewModel {
            // Without a provided owner, checkNotNull throws IllegalStateException carrying the
            // message below. Otherwise viewModel returns the owner's stored instance, creating it
            // once.
            return viewModel(
                viewModelStoreOwner = checkNotNull(
                    value = LocalViewModelStoreOwner.current,
                ) { NO_ASSOCIATED_VIEW_MODEL_STORE_OWNER_ERROR },
            )
        }

        private const val NO_ASSOCIATED_VIEW_MODEL_STORE_OWNER_ERROR =
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
}
