package petrol.calculator

import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel

internal suspend fun PetrolCalculatorScreenViewModel.saveHistoryEntryCoroutine(
    liters: String,
    amount: String,
): Result<HistoryResponse> {
    val currentState = uiState.value
    // Empty inputs are sent as "0" and a missing history item or petrol id as an empty string.
    return petrolAnalyticsRepository.editHistoryItem(
        currentState.historyItemId.orEmpty(),
        liters.ifEmpty { "0" },
        currentState.discountAmount.toString(),
        amount.ifEmpty { "0" },
        currentState.selectedPetrolId.orEmpty(),
    )
}
