package statisticsaction

import app.ui.action2.Action

/** The statistics sheet's actions: load the price and its chart, and open the calculator with that price. */
sealed class StatisticsChartAction(actionId: String) : Action(actionId) {
    object LoadData : StatisticsChartAction("StatisticsChartLoadData")

    object OpenCalculator : StatisticsChartAction("StatisticsChartOpenCalculator")
}
