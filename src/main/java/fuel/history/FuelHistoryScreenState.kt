/*
 * Holds an immutable snapshot of the fuel history screen: per-period totals as LastNDaysData with
 * matching strings, the full and filtered history item lists, loading state, and the bounds and
 * titles of the date filter.
 */
package fuel.history

import app.history.SwipeableHistoryItemState
import ge.tnet.superapp.core.ui.models.UiState

/**
 * Every field has a default, so FuelHistoryScreenState() starts in UiState.Loading with
 * placeholders shown, no items and no filter dates; since every property is a val, changes are
 * made through copy.
 */
data class FuelHistoryScreenState(
    val lastSevenDays: LastNDaysData = LastNDaysData(),
    val lastMonth: LastNDaysData = LastNDaysData(),
    val lastThreeMonths: LastNDaysData = LastNDaysData(),
    val entireData: LastNDaysData = LastNDaysData(),
    val lastSevenDaysValue: String = "",
    val lastMonthValue: String = "",
    val lastThreeMonthsValue: String = "",
    val entireValue: String = "",
    val historyItems: List<SwipeableHistoryItemState> = emptyList(),
    val filteredHistoryItems: List<SwipeableHistoryItemState> = emptyList(),
    val uiState: UiState = UiState.Loading,
    val showPlaceHolders: Boolean = true,
    val literCheckBoxChecked: Boolean = false,
    val filterStartDate: Long? = null,
    val filterEndDate: Long? = null,
    val fromDateTitle: String? = null,
    val toDateTitle: String? = null,
    val showEmptyState: Boolean = false,
    val showEmptyStateForFilter: Boolean = false,
    val showEmptyFilterButton: Boolean = false
)
