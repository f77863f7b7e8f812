/*
 * Deletes one fuel history entry through the view model's repository and feeds the outcome back
 * into the model's shared state flow. A loading state with placeholders is set first. On success
 * the result goes to the model's applyHistory. On failure the state returns to OK without
 * placeholders, and an error snackbar is dispatched through the model's action dispatcher.
 */
package petrol.history.jobs

import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import snackbar.ShowAlertSnackBar

class DeleteHistoryItemJob(
    private val model: FuelHistoryScreenViewModel,
    private val itemId: String,
) {
    suspend fun execute() {
        model.state.update {
            it.copy(
                uiState = UiState.Loading,
                showPlaceHolders = true,
            )
        }
        // The repository call runs on the tracker's io context, and its result drives the success
        // and failure branches below.
        withContext(model.tracker.io) {
            model.petrolAnalyticsRepository.deleteHistoryItem(itemId)
        }
            .onSuccess(model::applyHistory)
            .onFailure { _ ->
                model.state.update {
                    // The failure cause is ignored, and the screen leaves loading with OK rather
                    // than an error state.
                    it.copy(
                        uiState = UiState.OK,
                        showPlaceHolders = false,
                    )
                }
                // The snackbar data is built from string resources and then dispatched.
                ShowAlertSnackBar.Data(
                    title = model.stringProvider.getFormattedString(R.string.error_alert),
                    description = model.stringProvider.getString(R.string.cart_error_state_description),
                    icon = R.drawable.ic_alert,
                    type = AlertSnackBarType.ERROR,
                ).also { model.actionDispatcher.dispatch(it) }
            }
    }
}
