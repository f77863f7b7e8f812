package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Date text in the API's form (yyyy-MM-dd unless a pattern is given) and date arithmetic. */
object DateFormatter {
    const val API_PATTERN = "yyyy-MM-dd"

    fun format(date: Date, pattern: String = API_PATTERN): String =
        SimpleDateFormat(pattern, Locale.US).format(date)

    /** Throws java.text.ParseException when [text] does not match [pattern]. */
    fun parse(text: String, pattern: String = API_PATTERN): Date =
        SimpleDateFormat(pattern, Locale.US).parse(text)!!

    fun formatDate(date: Date): String = format(date)

    fun parseDate(text: String): Date = parse(text)

    /** [date] moved by [value] units of the Calendar [field] (e.g. Calendar.YEAR, -85). */
    fun shiftDate(date: Date, field: Int, value: Int): Date =
        Calendar.getInstance().apply {
            time = date
            add(field, value)
        }.time

    /** A formatter for [pattern] in the device's locale, for text shown to the user. */
    fun forPattern(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** Whether [timeMillis] lies no more than [days] days before or after [date]. */
    fun isWithinDays(date: Date, days: Int, timeMillis: Long): Boolean =
        kotlin.math.abs(date.time - timeMillis) <= TimeUnit.DAYS.toMillis(days.toLong())
}
