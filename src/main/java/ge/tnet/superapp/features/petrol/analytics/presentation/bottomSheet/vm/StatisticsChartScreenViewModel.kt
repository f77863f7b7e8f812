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

import petrol.PetrolCalculatorScreenRoute
import routes.buildCalculatorRoute

import statistics.StatisticsChartScreenState

import statisticsaction.StatisticsChartAction

class StatisticsChartScreenViewModel(
  savedStateHandle: SavedStateHandle,
  val actionDispatcher: ActionDispatcher,
  val repository: FuelHistoryRepository
) : SuperViewModel(actionDispatcher) {

  val uiState = MutableStateFlow(
    StatisticsChartScreenState(
      statistics = c0.g_2.y(),
      petrolItemId = savedStateHandle.get<String>("petrolItemId")?.let { it.decodeUrlArgument() } ?: "",
      selfServicePetrolItemId = savedStateHandle.get<String>("selfServicePetrolItemId")?.let { it.decodeUrlArgument() } ?: ""
    )
  )

  init {
    // Loading goes through the dispatcher so it reaches onAction like any other action. The ids it
    // reads are already set because the uiState initializer runs before init.
    actionDispatcher.dispatch(StatisticsChartAction.LoadData)
  }

  override fun onAction(action: Action): Action? {
    // Self-service mode for the calculator follows from a non-empty selfServicePetrolItemId alone.
    when (action) {
      is StatisticsChartAction.LoadData -> viewModelScope.launch {
        val statistics = repository.getStatistics(
          uiState.value.petrolItemId,
          uiState.value.selfServicePetrolItemId
        )
        // Updating with copy keeps any other fields that changed while the fetch was suspended.
        uiState.update { it.copy(statistics = statistics) }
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
    // Null marks the action as handled. Unmatched actions are returned so other handlers can take
    // them.
    return null
  }
}
