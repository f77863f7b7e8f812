/*
 * Sets the end of the date filter and refilters the history within a single state update.
 */
package petrol.history.jobs

import ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel
import kotlinx.coroutines.flow.update
import petrol.history.analytics.filterByDateRange
import petrol.history.analytics.formatDate
import petrol.history.analytics.updateDateRangeFlag
import petrol.history.analytics.updateEmptyState
import java.util.Date

class SetFilterEndDateJob(
    private val model: FuelHistoryScreenViewModel,
    private val endDate: Long,
) {
    fun execute() {
        // The order matters here. Filtering uses the new end date, and then the range flag and the
        // empty state are derived from the filtered state.
        model.state.update {
            it.copy(
                filterEndDate = endDate,
                toDateTitle = Date(endDate).formatDate()
            )
                .run { filterByDateRange(startDate = filterStartDate, endDate = filterEndDate) }
                .run { updateDateRangeFlag() }
                .run { updateEmptyState() }
        }
    }
}
