/*
 * Fetches dashboard sections for the view model's section id and writes the result into the view
 * model's state, setting OK, the sections and the empty-state flag only on success.
 */
package product.listing.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.listing.presentation.vm.ProductsScreenViewModel
import kotlinx.coroutines.flow.update

internal class LoadDashboardProducts(
    private val viewModel: ProductsScreenViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val result = dashboardRepository.fetchSectionsFor(listingArgs.sectionId)
            result.onSuccess { response ->
                state.update {
                    it.copy(
                        uiState = UiState.OK,
                        sections = response,
                        showEmptyState = response.isEmpty()
                    )
                }
            }
            // A failed result skips onSuccess, so only this branch runs; the error replaces
            // uiState and the previous sections stay as they were.
            result.exceptionOrNull()?.let { throwable ->
                state.update { it.copy(uiState = UiState.Error(throwable)) }
            }
        }
    }
}
