/*
 * Builds a FuelHistoryScreenState with four items dated 40 days ago, 3 days ago, now, and undated.
 * It then checks which ids survive filterByDateRange and filterLastNDays. Each filter returns a
 * new state, and the surviving ids are compared in list order.
 */
package petrol

import app.history.SwipeableHistoryItemState
import fuel.history.FuelHistoryScreenState
import ge.tnet.superapp.features.petrol.analytics.presentation.history.model.LastNDays
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import petrol.history.analytics.filterByDateRange
import petrol.history.analytics.filterLastNDays
import java.util.concurrent.TimeUnit

/** The fill-up history's date filter: the inclusive end day, open bounds, the last-N-days windows. */
class FuelHistoryDateFilterTest {

    private val day = TimeUnit.DAYS.toMillis(1)
    /**
     * now is read once so that every item and every bound shares the same reference instant.
     */
    private val now = System.currentTimeMillis()

    /**
     * Only id and createdAt matter to the filters; the other fields are left empty.
     */
    private fun item(id: String, createdAt: Long?) = SwipeableHistoryItemState(id, "", "", "", "", "", createdAt)

    private val state = FuelHistoryScreenState(
        historyItems = listOf(item("old", now - 40 * day), item("week", now - 3 * day), item("today", now), item("undated", null)),
    )

    @Test
    fun aRangeKeepsTheWholeEndDayAndDropsUndatedEntries() {
        val endDay = now - 3 * day
        // endDate lies 5 000 ms before the "week" item, yet "week" is kept, because the end bound
        // covers the whole day. The null start keeps "old". "undated" has no createdAt and is
        // dropped.
        val filtered = state.filterByDateRange(startDate = null, endDate = endDay - 5_000)
        assertEquals(listOf("old", "week"), filtered.filteredHistoryItems.map { it.id })
        // A start 10 days back drops "old" (40 days back), and the null end keeps "today".
        assertEquals(listOf("week", "today"), state.filterByDateRange(now - 10 * day, null).filteredHistoryItems.map { it.id })
    }

    @Test
    fun lastNDaysSetsTheStartAndInfiniteClearsIt() {
        val week = state.filterLastNDays(LastNDays.SEVEN_DAYS)
        assertEquals(listOf("week", "today"), week.filteredHistoryItems.map { it.id })
        // INFINITE, applied to the already-narrowed state, brings "old" back, so the filter works
        // from historyItems rather than from the previous result.
        val all = week.filterLastNDays(LastNDays.INFINITE)
        assertNull(all.filterStartDate)
        assertEquals(listOf("old", "week", "today"), all.filteredHistoryItems.map { it.id })
    }
}
