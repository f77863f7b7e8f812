/*
 * Fetches the history item whose id came in the screen's initial arguments. The repository's
 * Result is returned unchanged, and its success value may be null.
 */
package petrol.calculator

import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryItemResponse
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel

internal suspend fun PetrolCalculatorScreenViewModel.fetchHistoryItemCoroutine(): Result<HistoryItemResponse?> {
    val historyItemId: String = initialArgs.historyItemId
    return petrolAnalyticsRepository.getPetrolUserHistory(historyItemId)
}
