/*
 * Sets the start of the date filter and refilters the history in a single state update. If the
 * current end date would fall before the new start, the end date is moved up to match the start.
 */
package petrol.history.jobs

import ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel
import kotlinx.coroutines.flow.update
import petrol.history.analytics.filterByDateRange
import petrol.history.analytics.formatDate
import petrol.history.analytics.updateDateRangeFlag
import petrol.history.analytics.updateEmptyState
import java.util.Date

class SetFilterStartDateJob(
    private val model: FuelHistoryScreenViewModel,
    private val startDate: Long,
) {
    fun execute() {
        model.state.update {
            val filterStartDate = startDate
            val filterEndDate: Long?
            with(it.filterEndDate) {
                // A null end date counts as Long.MAX_VALUE, so it never triggers this clamp. For
                // example, start 200 with end 100 sets end to 200, while start 200 with a null end
                // keeps the end null.
                if (startDate > (this ?: Long.MAX_VALUE)) {
                    filterEndDate = filterStartDate
                } else {
                    filterEndDate = this
                }
            }
            it.copy(
                filterStartDate = filterStartDate,
                filterEndDate = filterEndDate,
                fromDateTitle = Date(filterStartDate).formatDate(),
                toDateTitle = filterEndDate?.let { end -> Date(end).formatDate() }
            )
                .run { filterByDateRange(startDate = filterStartDate, endDate = filterEndDate) }
                .run { updateDateRangeFlag() }
                .run { updateEmptyState() }
        }
    }
}
