/*
 * Checks that CalendarState.markSelectedDay returns a new day map with only the chosen date
 * updated, leaving the state's own days untouched. Whether the answer is late decides between
 * showing loading while keeping the old subscription id, and replacing the id.
 */
package app.calendar.mapping

import calendar.model.CalendarDayState
import calendar.model.CalendarState
import ge.tnet.superapp.features.railway.common.model.ticketType.TicketAvailabilityStatusType
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CalendarDaysMapperTest {

    /**
     * A day in a neutral state, all flags off, differing only by date and subscription id.
     */
    private fun day(date: String, subscriptionId: String? = null) = CalendarDayState(
        id = date, date = date, title = date, availableTickets = null,
        state = TicketAvailabilityStatusType.INFO, notificationEnabled = false, isDisabled = false,
        isTemporarilyDisabled = false, isSelected = false, subscriptionId = subscriptionId,
        isLoading = false, ticketTitle = null
    )

    /**
     * Two adjacent days with different ids, so a change to one can be told apart from the other.
     */
    private val state = CalendarState(
        YearMonth.of(2026, 12), YearMonth.of(2027, 1),
        hashMapOf("2026-12-20" to day("2026-12-20", "old"), "2026-12-21" to day("2026-12-21", "kept"))
    )

    @Test
    fun subscribingSetsTheIdOnTheChosenDayOnly() {
        val days = state.markSelectedDay("new", "2026-12-20", isLate = false)
        assertEquals("new", days.getValue("2026-12-20").subscriptionId)
        assertFalse(days.getValue("2026-12-20").isLoading)
        assertEquals("kept", days.getValue("2026-12-21").subscriptionId)
        // The source state is unchanged, so the call works on a copy rather than in place.
        assertEquals("old", state.days.getValue("2026-12-20").subscriptionId)
    }

    @Test
    fun aLateAnswerKeepsTheIdAndShowsLoading() {
        // A late answer keeps the old id and marks the day loading; a timely null answer clears
        // the id.
        val days = state.markSelectedDay(null, "2026-12-20", isLate = true)
        assertEquals("old", days.getValue("2026-12-20").subscriptionId)
        assertTrue(days.getValue("2026-12-20").isLoading)
        val cleared = state.markSelectedDay(null, "2026-12-20", isLate = false)
        assertNull(cleared.getValue("2026-12-20").subscriptionId)
    }
}
