/*
 * Backs the fuel statistics chart bottom sheet. It reads two fuel item ids from navigation
 * arguments into its state and asks for its data as soon as it is created. It then turns chart
 * actions into loading or navigation. The LoadData action dispatched from init comes back through
 * onAction, which launches the shared loadData routine in the view model scope. OpenCalculator
 * reads the current state to build the calculator route.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import ge.tnet.superapp.core.product.SuperViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import petrol.analytics.repository.FuelHistoryRepository

import petrol.PetrolCalculatorTags as PetrolCalculatorScreenRoute
import petrol.buildCalculatorRoute
import petrol.statistics.loadData

import statistics.StatisticsChartScreenState

import statisticsaction.StatisticsChartAction

class StatisticsChartScreenViewModel(
  savedStateHandle: SavedStateHandle,
  actionDispatcher: ActionDispatcher,
  val repository: FuelHistoryRepository
) : SuperViewModel(actionDispatcher) {

  /**
   * Each id is URL-decoded when present and falls back to an empty string, so later code tests for
   * emptiness rather than null.
   */
  val uiState = MutableStateFlow(
    StatisticsChartScreenState(
      petrolItemId = savedStateHandle.get<String>("petrolItemId")?.let { it.decodeUrlArgument() } ?: "",
      selfServicePetrolItemId = savedStateHandle.get<String>("selfServicePetrolItemId")?.let { it.decodeUrlArgument() } ?: ""
    )
  )

  init {
    // Dispatching instead of calling loadData directly sends the first load through the same
    // onAction path as any later LoadData action.
    actionDispatcher.dispatch(StatisticsChartAction.LoadData)
  }

  /**
   * Returns null for actions it handled and the action itself otherwise, so unhandled actions go
   * on to other handlers.
   */
  override fun onAction(action: Action): Action? {
    // For OpenCalculator, a non-empty self-service id is what turns on self-service mode in the
    // calculator route, and the analytics screen route is popped, inclusive, as the calculator
    // opens.
    when (action) {
      is StatisticsChartAction.LoadData -> viewModelScope.launch {
        // The coroutine updates the state with copy, keeping any other fields that changed while
        // the fetch was suspended.
        loadData(this@StatisticsChartScreenViewModel)
      }

      is StatisticsChartAction.OpenCalculator -> actionDispatcher.dispatch(
        NavigateAction(
          destination = PetrolCalculatorScreenRoute.buildCalculatorRoute(
            selectedPetrolId = uiState.value.petrolItemId,
            isSelfServiceMode = uiState.value.selfServicePetrolItemId.isNotEmpty()
          ),
          popUpToRoute = "PetrolAnalyticsScreen?isSelectionMode={isSelectionMode},fuelType={fuelType},showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
          inclusive = true
        )
      )

      else -> return action
    }
    return null
  }
}
