package app.dashboard.filter

import dashboard.DashboardSectionsRepository
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.helper.getProductsByFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads a section's products for a filter change and reports the result through a callback.
 */
class DashboardUpdateFilterHelper(
    val dashboardRepository: DashboardSectionsRepository,
    val prefs: AddressDispatchers
) {

    /**
     * Reloads the section's products for [filter] and passes the resulting [UiState] and section list
     * to [onResult]; on failure the list is empty.
     */
    operator fun invoke(
        scope: CoroutineScope,
        model: DashboardSectionStateModel,
        filter: DashboardFilter,
        sectionList: List<IDashboardSectionStateModel>,
        onResult: (UiState, List<IDashboardSectionStateModel>) -> Unit
    ) {
        // onResult is called from inside this coroutine, so it runs on the dispatcher of the
        // caller's scope.
        scope.launch {
            val repository = dashboardRepository

            // The section id, not the filter id, is sent as the first argument to fetchProducts.
            val filterId = model.id

            // A checked filter is being switched off, so no filter id is sent.
            val filterSlot =
                if (!filter.checked) {
                    filter.id
                } else null

            repository
                .fetchProducts(filterId, filterSlot)
                .onSuccess {
                    // Combines the fetched products with the sectionList given to invoke.
                    val filteredList = model.getProductsByFilter(filter, sectionList, it)
                    onResult(UiState.OK, filteredList)
                }
                .onFailure {
                    onResult(UiState.Error(it), emptyList())
                }
        }
    }
}
