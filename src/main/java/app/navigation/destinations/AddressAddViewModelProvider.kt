/*
 * Supplies the add-address view model to a composable, scoped to the ViewModelStoreOwner the
 * composition provides, through a companion invoke.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm.AddressAddScreenViewModel

internal class AddressAddViewModelProvider private constructor() {
    companion object {
        @Composable
        operator fun invoke(): AddressAddScreenViewModel {
            // With no owner provided, checkNotNull throws IllegalStateException with the message
            // below. Otherwise viewModel returns the owner's stored instance, so recompositions
            // reuse one model.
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
