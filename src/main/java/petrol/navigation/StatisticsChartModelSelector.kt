package petrol.navigation

import ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel

/**
 * Exposes the view model's repository as the selected model.
 */
internal object StatisticsChartModelSelector : (StatisticsChartScreenViewModel) -> Any {
    override fun invoke(model: StatisticsChartScreenViewModel): Any {
        return model.repository
    }
}
