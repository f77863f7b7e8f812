package petrol.navigation

import ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel
import kotlinx.coroutines.flow.Flow
import statistics.StatisticsChartScreenState

/**
 * Selects the view model's state flow, which the sheet shows.
 */
internal object StatisticsChartModelSelector : (StatisticsChartScreenViewModel) -> Flow<StatisticsChartScreenState> {
    override fun invoke(model: StatisticsChartScreenViewModel): Flow<StatisticsChartScreenState> {
        return model.uiState
    }
}
