/*
 * Refreshes the petrol trend data held in the view model's `uiState` flow. It first publishes the
 * given status with every petrol item shown as a placeholder, then fetches trends on the
 * navigator's dispatcher. On success it replaces the data and reselects the trend by `petrolKey`;
 * on failure it stores the error.
 */
package r70

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import petrol.analytics.mapper.selectTrend
import petrol.analytics.mapper.withNotificationFlag

suspend fun PetrolAnalyticsScreenViewModel.loadData(
    status: UiState,
    isOperatorSelected: Boolean
) {
    // Runs before the fetch, so the UI shows placeholders while loading, and it fixes the
    // `petrolKey` that the success branch reads back through `it.petrolKey`.
    uiState.update {
        it.copy(uiState = status).copy(
            data = it.data.copy(
                petrolItems = it.data.petrolItems.map { item ->
                    item.copy(displayPlaceholder = true)
                }
            )
        ).run {
            // Without a filter text, fall back to the currently selected trend
            if (filter.fuelType.isEmpty()) {
                copy(petrolKey = data.categoryFilters.find { it.isSelected }?.key ?: "")
            } else {
                this
            }
        }
    }

    val newStateRes = withContext(navigator.dispatcher) {
        // A cache bypass is requested only when an operator is selected; otherwise `forceRefresh`
        // is false.
        repository.getGasTrends(
            forceRefresh = isOperatorSelected
        )
    }

    newStateRes.onSuccess { newState ->
        uiState.update {
            it.copy(
                uiState = UiState.OK,
                data = newState
            ).selectTrend(key = it.petrolKey, notificationManager.areNotificationsEnabled())
        }
    }

    newStateRes.onFailure { error: Throwable ->
        uiState.update {
            it.copy(uiState = UiState.Error(error)).withNotificationFlag(true)
        }
    }
}
