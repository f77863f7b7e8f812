package petrol.calculator

import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel

internal suspend fun PetrolCalculatorScreenViewModel.saveHistoryEntryCoroutine(
    liters: String,
    amount: String,
): Result<HistoryResponse> {
    val currentState = uiState.value
    // Empty inputs are sent as "0" and a missing history item id as an empty string.
    return petrolAnalyticsRepository.addHistoryEntry(
        priceHistoryId = currentState.historyItemId.orEmpty(),
        liters = liters.ifEmpty { "0" },
        discount = currentState.discountAmount.toString(),
        amount = amount.ifEmpty { "0" },
        brandId = currentState.selectedPetrolId,
    )
}
