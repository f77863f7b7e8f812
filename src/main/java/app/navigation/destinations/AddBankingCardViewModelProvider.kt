/*
 * Supplies the add-banking-card web view model to a composable, scoped to the ViewModelStoreOwner
 * the composition provides, through a companion invoke.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.settings.presentation.addBankingCard.vm.AddBankingCardWebViewScreenViewModel

internal class AddBankingCardViewModelProvider private constructor() {
    companion object {
        @Composable
        operator fun invoke(): AddBankingCardWebViewScreenViewModel {
            // With no owner provided, checkNotNull throws IllegalStateException with the message
            // below. Otherwise viewModel returns the instance stored for that owner, creating it
            // on first use.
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
