/*
 * Loads a petrol item and its chart data for the statistics screen, then writes either an OK state
 * or an error into the view model's uiState.
 */
package petrol.statistics

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import petrol.analytics.mapper.applySelfServiceValue

internal suspend fun CoroutineScope.loadData(
    viewModel: StatisticsChartScreenViewModel
) {
    // This request is awaited before the chart request starts, so the two run one after the other.
    val petrolResultDeferred = async {
        viewModel.repository.getSinglePetrolItem(viewModel.uiState.value.petrolItemId)
    }
    val petrolResult = petrolResultDeferred.await()

    val petrolItem = petrolResult.getOrNull()

    val chartResultDeferred = async {
        // Uses the self-service item id when it is set, and otherwise uses the main petrolItemId.
        val trend = viewModel.uiState.value.selfServicePetrolItemId.ifEmpty {
            viewModel.uiState.value.petrolItemId
        }
        viewModel.repository.getChartData(trend)
    }

    val chartResult = chartResultDeferred.await()
    val chart = chartResult.getOrNull()

    val uiStateMC = viewModel.uiState

    // Both requests must succeed. If only one fails, no data is stored.
    if (petrolResult.isSuccess && chartResult.isSuccess) { // Success
        uiStateMC.update {
            it.copy(
                uiState = UiState.OK,
                petrolItem = if (viewModel.uiState.value.selfServicePetrolItemId.isEmpty()) petrolItem else petrolItem?.applySelfServiceValue(),
                chart = chart
            )
        }
    } else { // Error
        uiStateMC.update {
            it.copy(
                uiState = UiState.Error(chartResult.exceptionOrNull() ?: petrolResult.exceptionOrNull() ?: Throwable())
            )
        }
    }

}
