package statistics

import ge.tnet.superapp.core.ui.models.UiState
import petrol.chart.PetrolChart
import petrol.state.PetrolItemStateModel

/**
 * The statistics sheet of one fuel price: the ids it was opened with (the self-service id is empty
 * unless the prices were filtered by self-service), the price's card and its chart once loaded.
 */
data class StatisticsChartScreenState(
    val petrolItemId: String,
    val selfServicePetrolItemId: String,
    val uiState: UiState = UiState.Loading,
    val petrolItem: PetrolItemStateModel? = null,
    val chart: PetrolChart? = null,
)
