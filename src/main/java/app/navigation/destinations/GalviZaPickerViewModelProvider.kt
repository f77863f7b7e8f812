/*
 * Supplies the GalviZa picker view model to a composable, scoped to the ViewModelStoreOwner the
 * composition provides, through a companion invoke.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm.GalviZaPickerScreenViewModel

internal class GalviZaPickerViewModelProvider private constructor() {
    companion object {
        @Composable
        operator fun invoke(): GalviZaPickerScreenViewModel {
            // If no owner is provided, checkNotNull throws IllegalStateException carrying the
            // message below. Otherwise viewModel returns the stored instance, so recompositions
            // share it.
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
