/*
 * Loads public-service categories for the screen's view model and publishes the result through its
 * uiState flow. getCategories first marks the state as loading, then queries the repository on the
 * io dispatcher. On success it shows the categories and an optional banner, and on failure it
 * shows an error with no categories.
 */
package publicservices.categories.vm

import ui.banner.PublicServicesBannerState as BannerState
import app.services.categories.QuadaRaScreenState as CategoriesScreenState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.quadaRa.vm.QuadaRaScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class GetCategoriesCoroutine(
    private val viewModel: QuadaRaScreenViewModel
) {
    suspend fun getCategories() {
        viewModel.uiState.update { it.copy(uiState = UiState.Loading) }

        // The repository already returns a Result; an empty id means "no parent category".
        val result = withContext(viewModel.addressDispatchers!!.io) {
            viewModel.queueReservationRepository.getPublicServices(
                clientId = viewModel.viewModelState.categoryId.ifEmpty { null }
            )
        }

        result.onSuccess { publicServices ->
            viewModel.uiState.update {
                // A fresh state is built here rather than copied, so nothing from the previous
                // state carries over on success.
                CategoriesScreenState(
                    uiState = UiState.OK,
                    showPlaceholders = false,
                    categories = publicServices.categories,
                    banner = publicServices.banner?.let {
                        BannerState(image = it.image.url, url = it.link.url)
                    }
                )
            }
        }

        result.onFailure { throwable ->
            viewModel.uiState.update {
                // Clearing showPlaceholders and categories keeps stale content from appearing next
                // to the error.
                it.copy(uiState = UiState.Error(throwable), showPlaceholders = false, categories = emptyList())
            }
        }
    }
}
