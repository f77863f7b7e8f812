/*
 * Extension functions that derive new FuelHistoryScreenState copies: date filtering of
 * historyItems into filteredHistoryItems, flags for the clear-filter button and the empty states,
 * and last-N-days presets. filterLastNDays sets the start bound, clears the end bound and then
 * applies filterByDateRange. updateEmptyState reads filteredHistoryItems, so it reflects a filter
 * only when it is called after one.
 */
package petrol.history.analytics

import fuel.history.FuelHistoryScreenState
import fuel.history.LastNDaysData
import ge.tnet.superapp.features.petrol.analytics.presentation.history.model.LastNDays
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun FuelHistoryScreenState.filterByDateRange(startDate: Long?,endDate: Long?): FuelHistoryScreenState {
    val filteredItems = historyItems.filter { item ->
        val itemDate = item.createdAt

        // Items without createdAt never pass the filter, and a missing start bound means 0.
        itemDate?.let { timestamp ->
            val start = startDate ?: 0
            val adjustedEndDate = endDate?.let {
                // Add 24 hours (86400000 ms) minus 1 millisecond to include the full end day
                it + TimeUnit.HOURS.toMillis(24) - 1
            } ?: Long.MAX_VALUE
            // Both ends are inclusive; with endDate at a midnight, items up to 23:59:59.999 of
            // that day pass.
            timestamp in start..adjustedEndDate
        } ?: false
    }
    return copy(
        filteredHistoryItems = filteredItems,
    )
}

fun Date.formatDate(): String {
    // A new formatter is built on every call, and it uses the device's default locale.
    return SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(this)
}

fun LastNDaysData.selectText(useLiters:Boolean): String{
    return if(useLiters) liters
    else value
}

/**
 * The button shows when either bound is set.
 */
fun FuelHistoryScreenState.updateDateRangeFlag(): FuelHistoryScreenState = copy(
    showEmptyFilterButton = filterStartDate != null || filterEndDate != null
)

fun FuelHistoryScreenState.updateEmptyState(): FuelHistoryScreenState = copy(
    showEmptyStateForFilter = filteredHistoryItems.isEmpty(),
    showEmptyState = historyItems.isNotEmpty()
)

fun FuelHistoryScreenState.filterLastNDays(lastNDays: LastNDays): FuelHistoryScreenState{
    val today = Date().time
    // Ranges count back from the current instant, not from midnight; THREE_MONTHS is a fixed 90
    // days.
    val fromDate = when(lastNDays){
        LastNDays.SEVEN_DAYS -> today - TimeUnit.DAYS.toMillis(7)
        LastNDays.THIRTY_DAYS -> today - TimeUnit.DAYS.toMillis(30)
        LastNDays.THREE_MONTHS -> today - TimeUnit.DAYS.toMillis(90)
        LastNDays.INFINITE -> null
    }

    val newState = copy(
        filterStartDate = fromDate,
        filterEndDate = null,
        fromDateTitle = fromDate?.let{
            Date(fromDate).formatDate()
        },
        toDateTitle = null
    )
    return newState.filterByDateRange(newState.filterStartDate, newState.filterEndDate)
}
