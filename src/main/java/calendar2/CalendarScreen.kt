/*
 * Shows a vertically scrolling month calendar for the range in CalendarState, with one cell per
 * day and a header and footer for each month. DatePicker builds the library's calendar state from
 * state.startMonth and state.endMonth. It hands each day cell to renderDay with the matching entry
 * from state.days, and passes onClick and toggleNotification straight through. MonthHeader draws
 * the month title and weekday labels in the ka-GE locale. It uses the same daysOfWeek list that
 * sets the grid's first day, so the label order follows the column order. A dotted line closes
 * every month.
 */
package calendar2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.calendar.day.renderDay
import calendar.model.CalendarState
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import app.ui.DottedLine
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    state: CalendarState,
    onClick: (String) -> Unit,
    toggleNotification: (String, String?) -> Unit,
) {
    // Both the weekday labels and the grid's first column are derived from this one value through
    // daysOfWeek.
    val firstDayOfWeek = DayOfWeek.MONDAY
    // Order the days so that firstDayOfWeek comes first.
    val daysOfWeek = remember {
        val daysOfWeek = DayOfWeek.entries
        // Takes the days from firstDayOfWeek through SUNDAY, then appends the days before it. With
        // MONDAY (ordinal 0), takeLast(7) is the whole week and dropLast(7) is empty, which gives
        // MONDAY..SUNDAY. With WEDNESDAY (ordinal 2), it gives WEDNESDAY..SUNDAY followed by
        // MONDAY and TUESDAY. remember has no keys, so this runs once for the composition.
        val newestDays =
            daysOfWeek.takeLast(DayOfWeek.SUNDAY.ordinal - firstDayOfWeek.ordinal + 1)
        newestDays + daysOfWeek.dropLast(DayOfWeek.SUNDAY.ordinal - firstDayOfWeek.ordinal + 1)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Create the state holder required to render the calendar.
        val calendarState = rememberCalendarState(
            startMonth = state.startMonth,
            endMonth = state.endMonth,
            firstVisibleMonth = state.startMonth,
            firstDayOfWeek = daysOfWeek.first(),
        )

        // The calendar opens scrolled to startMonth, and months outside startMonth..endMonth are
        // not shown.
        VerticalCalendar(
            modifier = Modifier.fillMaxWidth(),
            state = calendarState,
            contentPadding = PaddingValues(bottom = LocalSuperImages.current.spacing.sectionSpacing),
            dayContent = { day ->
                Column(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // The day's state is looked up by the string form of its date; a date with no
                    // entry in state.days is passed on as a null dayState.
                    renderDay(
                        day = day,
                        dayState = state.days[day.date.toString()],
                        onClick = onClick,
                        toggleNotification = toggleNotification
                    )
                    // Adds a small gap below every day cell, inside the centered column.
                    Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.tiny))
                }
            },
            monthHeader = { month ->
                MonthHeader(month = month, daysOfWeek = daysOfWeek, locale = Locale("ka", "GE"))
            },
            monthFooter = {
                DottedLine(
                    modifier = Modifier.padding(top = LocalSuperImages.current.spacing.medium)
                )
            }
        )
    }
}

/**
 * Draws one month's title and a row of short weekday names in the given locale. The order of
 * daysOfWeek is kept as passed in.
 */
@Composable
fun MonthHeader(
    month: CalendarMonth,
    daysOfWeek: List<DayOfWeek>,
    locale: Locale,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = LocalSuperImages.current.spacing.sectionSpacing,
                bottom = LocalSuperImages.current.spacing.medium
            ),
        verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The month uses its full java.time display name in the locale, and the year is the plain
        // number, so the title reads "<month>, <year>".
        val monthName = month.yearMonth.month.getDisplayName(TextStyle.FULL, locale)
        val year = month.yearMonth.year.toString()
        val monthHeaderName = "$monthName, $year"

        Text(
            text = monthHeaderName,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.headline3
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSuperImages.current.spacing.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each label has the width of a calendar day cell and is centered in it. SpaceBetween
            // spreads these fixed-width labels across the padded row.
            for (dayOfWeek in daysOfWeek) {
                val shortDayName = dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                Text(
                    text = shortDayName,
                    modifier = Modifier
                        .width(LocalSuperImages.current.components.calendarDay),
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.buttonRegular,
                    textAlign = TextAlign.Center
                )

            }
        }

    }
}
