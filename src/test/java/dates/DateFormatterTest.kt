/*
 * Checks DateFormatter.isWithinDays against a fixed clock at day 100: a stamp exactly 2 days back
 * counts, one millisecond earlier does not, a stamp an hour ahead counts for a 4-day window, and
 * the unset value -1 never counts.
 */
package dates

import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateFormatterTest {

    @Test
    fun isWithinDaysCountsWholeDaysEitherSideAndNeverForUnset() {
        val now = Date(TimeUnit.DAYS.toMillis(100))
        assertTrue(DateFormatter.isWithinDays(now, 2, now.time - TimeUnit.DAYS.toMillis(2)))
        assertFalse(DateFormatter.isWithinDays(now, 2, now.time - TimeUnit.DAYS.toMillis(2) - 1))
        assertTrue(DateFormatter.isWithinDays(now, 4, now.time + TimeUnit.HOURS.toMillis(1)))
        // -1 is what preferences return when no prompt date is stored.
        assertFalse(DateFormatter.isWithinDays(now, 4, -1L))
    }
}
