/*
 * Loads the user's fuel history from the repository into the view model's state. A refresh shows
 * Refreshing without placeholders, and a first load shows Loading with them. The loaded history
 * goes to applyHistory, and a failure stores the exception in UiState.Error.
 */
package petrol.history.jobs

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class FetchUserFuelHistoryJob(
    private val model: FuelHistoryScreenViewModel,
    private val refresh: Boolean,
) {
    suspend fun execute() {
        model.state.update {
            it.copy(
                uiState = if (refresh) UiState.Refreshing else UiState.Loading,
                showPlaceHolders = refresh.not(),
            )
        }
        // The refresh flag is also passed to the repository.
        withContext(model.tracker.io) {
            model.petrolAnalyticsRepository.getUserHistory(refresh)
        }
            .onSuccess(model::applyHistory)
            .onFailure { e ->
                model.state.update {
                    it.copy(
                        uiState = UiState.Error(e),
                        showPlaceHolders = false,
                    )
                }
            }
    }
}
