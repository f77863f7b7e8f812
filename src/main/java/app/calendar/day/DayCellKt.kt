/*
 * Draws one calendar day cell from a CalendarDay and its optional CalendarDayState. renderDay
 * first decides whether the day belongs to the shown month; padding days, and days without a
 * state, stay as blank, unclickable cells. For a real day it shows the day number and then either
 * a notification bell or a ticket-status row. The bell toggles a subscription, and a spinner
 * replaces it while isLoading is set. The status row's icon and caption share one color from
 * statusColor.
 */
package app.calendar.day

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import calendar.model.CalendarDayState
import app.ui.LoadingIndicator
import theme.AppTheme
import ge.tnet.superapp.R
import ge.tnet.superapp.features.railway.common.model.ticketType.TicketAvailabilityStatusType
import app.ui.extensions.noRippleClickable
import app.ui.extensions.conditional
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
@Composable
fun renderDay(
    modifier: Modifier = Modifier,
    day: CalendarDay,
    dayState: CalendarDayState?,
    onClick: (String) -> Unit,
    toggleNotification: (String, String?) -> Unit
) {
    // InDate and OutDate are the neighbouring-month days that pad the grid. Keying remember on
    // day.position recomputes the flag only when the position changes.
    val isDateInRange = remember(day.position) {
        day.position != DayPosition.InDate && day.position != DayPosition.OutDate
    }
    // A missing state counts as unselected, so the highlight below is never drawn for it.
    val selected = dayState?.isSelected ?: false

    Column(
        modifier = modifier
            .size(AppTheme.sizes.component.calendarDay)
            .conditional(dayState != null && !dayState.isDisabled && !dayState.notificationEnabled) {
                // The cell is clickable only with a state that is neither disabled nor in
                // notification mode; in notification mode taps go to the bell instead.
                // DayClickAction repeats the range check, so a padding day's tap reaches onClick
                // with nothing. The primary background is drawn only for a selected in-range day;
                // Color.Unspecified leaves the cell unfilled.
                noRippleClickable(
                    DayClickAction(
                        dayState,
                        isDateInRange,
                        onClick
                    ),
                    true
                )
            }
            .clip(RoundedCornerShape(AppTheme.sizes.spacing.tiny))
            .background(
                color = if (selected && isDateInRange) AppTheme.colors.primary.main else Color.Unspecified
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without this guard, padding days would render content from a state that may belong to
        // another month.
        if (isDateInRange && dayState != null) {
            // Notification mode takes precedence: when showNotification is true, the status row is
            // not drawn even if showStatus is also true.
            val showNotification = dayState.notificationEnabled && !dayState.isDisabled
            val showStatus = !dayState.isTemporarilyDisabled && !dayState.isDisabled

            Text(
                text = day.date.dayOfMonth.toString(),
                modifier = Modifier.conditional(dayState.notificationEnabled, DayCellModifier),
                color = if ((dayState.isTemporarilyDisabled && !dayState.notificationEnabled) || dayState.isDisabled) {
                    // A temporarily disabled day is greyed only outside notification mode. For
                    // example, with isTemporarilyDisabled true and notificationEnabled true, the
                    // number keeps the main color so the bell day still reads as active.
                    AppTheme.colors.text.disabled
                } else if (dayState.isSelected) {
                    // White keeps the number readable on the primary background that a selected
                    // in-range day gets.
                    Color.White
                } else {
                    AppTheme.colors.text.main
                },
                style = AppTheme.typography.body
            )

            if (showNotification) {
                Box(
                    modifier = Modifier.size(AppTheme.sizes.spacing.large),
                    contentAlignment = Alignment.Center
                ) {
                    // isLoading covers the pending subscription change; the spinner takes the
                    // bell's place so it cannot be tapped twice.
                    if (dayState.isLoading) {
                        LoadingIndicator(
                            size = AppTheme.sizes.component.icon,
                            colors = listOf(AppTheme.colors.primary.main, Color.Unspecified)
                        )
                    } else {
                        renderNotificationIcon(dayState.subscriptionId) {
                            // The current subscriptionId is passed along; null means there is no
                            // subscription yet, so the receiver can tell subscribe from
                            // unsubscribe.
                            toggleNotification.invoke(dayState.date, dayState.subscriptionId)
                        }
                    }
                }
            } else if (showStatus) {
                // A null title becomes empty, which makes renderTicketStatus show only the icon.
                renderTicketStatus(
                    title = dayState.title.orEmpty(),
                    enabled = dayState.isSelected,
                    type = dayState.state
                )
            }
        }
    }
}

@Composable
fun renderNotificationIcon(
    subscriptionId: String?,
    toggleNotification: () -> Unit
) {
    // The hollow bell with the main text tint means no subscription; the filled bell with the
    // warning tint means one exists.
    Icon(
        painter = painterResource(
            id = if (subscriptionId == null) R.drawable.ic_notification_hollow else R.drawable.ic_notification_on
        ),
        modifier = Modifier
            .padding(top = LocalSizes.current.spacing.tiny)
            .size(LocalSizes.current.component.icon)
            .noRippleClickable({ toggleNotification.invoke() }, true),
        contentDescription = null,
        tint = if (subscriptionId == null) LocalColors.current.text.main else LocalColors.current.warning.main,
    )
}

@Composable
fun renderTicketStatus(
    title: String,
    enabled: Boolean,
    type: TicketAvailabilityStatusType
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.tiny),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The color is computed once so that the icon and the caption always match.
        val color = statusColor(enabled, type)
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar_ticket),
            contentDescription = null,
            tint = color
        )
        if (title.isNotEmpty()) {
            Text(text = title, color = color, style = LocalTypography.current.caption)
        }
    }
}

@Composable
fun statusColor(enabled: Boolean, type: TicketAvailabilityStatusType): Color =
    when {
        // Selection wins over the availability type, because the selected cell's primary
        // background would hide the status colors.
        enabled -> Color.White
        else -> when (type) {
            // The inner when is an expression over the enum, so adding a
            // TicketAvailabilityStatusType value will not compile until it gets a color here.
            TicketAvailabilityStatusType.INFO -> LocalColors.current.status.info
            TicketAvailabilityStatusType.ALERT -> LocalColors.current.danger.main
            TicketAvailabilityStatusType.WARNING -> LocalColors.current.warning.main
        }
    }
