package consent.ui.sheet

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.consent.vm.ConsentPopupViewModel

/**
 * Fails with a clear message when composition provides no ViewModelStoreOwner.
 */
internal val ConsentPopupViewModelProvider: @Composable () -> ConsentPopupViewModel = {
    viewModel<ConsentPopupViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    )
}
