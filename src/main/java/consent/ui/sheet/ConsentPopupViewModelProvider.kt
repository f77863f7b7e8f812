/*
 * Obtains the Hilt-injected consent popup view model from the composition's current
 * ViewModelStoreOwner. If none is provided, checkNotNull throws an IllegalStateException.
 */
package consent.ui.sheet

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.consent.vm.ConsentPopupViewModel

internal val ConsentPopupViewModelProvider: @Composable () -> ConsentPopupViewModel = {
    hiltViewModel<ConsentPopupViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    )
}
