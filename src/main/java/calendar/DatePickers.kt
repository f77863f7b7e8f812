/*
 * Draws a row with two bordered date fields, one for departure and one for return. DateRangeFields
 * reads the selected tab and both labels from CalendarTabsState and gives each DateField half the
 * row. Tapping the body of a field calls selectDate with its tab. Tapping the trailing icon calls
 * clearDate, but only when that field has a label. A field without a label shows a placeholder
 * string and a calendar icon, and a field with a label shows the label and a close icon.
 */
package calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.border
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R
import app.ui.extensions.clickable
import calendar.model.CalendarTab
import calendar.model.CalendarTabsState
import theme.AppTheme

/**
 * Draws one date field. A null label means no date is set yet; any non-null label means a date is
 * shown and can be cleared with the icon.
 */
@Composable
fun DateField(
    modifier: Modifier = Modifier,
    label: String? = null,
    isDeparture: Boolean = true,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // When selected, the field gets the thick border in the active colour; otherwise it gets the
    // thin border in the inactive colour. The caller's modifier comes first, so its click handling
    // and weight wrap the whole bordered field.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .width(AppTheme.sizes.components.fieldWidth)
            .border(
                width = if (isSelected) AppTheme.sizes.components.borderThick else AppTheme.sizes.components.borderThin,
                color = if (isSelected) AppTheme.colors.content.active else AppTheme.colors.content.inactive,
                shape = RoundedCornerShape(AppTheme.sizes.cornerRadius.base)
            )
            .padding(
                horizontal = AppTheme.sizes.spacing.medium,
                vertical = AppTheme.sizes.spacing.small
            )
    ) {
        // A label such as "A" is shown as is. A null or blank label falls back to the departure or
        // arrival string, chosen by isDeparture. A blank label still gets the value style, because
        // the style and colour only check for null.
        Text(
            text = label?.takeUnless { it.isBlank() }
                ?: (if (isDeparture) R.string.railway_calendar_departure else R.string.railway_calendar_arrival).let {
                    stringResource(id = it)
                },
            color = if (label == null && !isSelected) AppTheme.colors.content.hint else AppTheme.colors.content.active,
            style = if (label == null) AppTheme.typography.placeholder else AppTheme.typography.value
        )
        // The calendar icon for an empty field uses the larger size, and the close icon uses the
        // medium size.
        Icon(
            modifier = Modifier
                .size(
                    when (label) {
                        null -> AppTheme.sizes.spacing.large
                        else -> AppTheme.sizes.spacing.medium
                    }
                )
                .clickable(
                    onClick = {
                        when (label) {
                            // With no label, a tap on the icon does nothing here, so there is
                            // nothing to clear.
                            null -> {}
                            else -> onClick()
                        }
                    },
                    enabled = true
                ),
            painter = painterResource(
                id = when (label) {
                    // The drawable follows the same null check as the click, so the close icon is
                    // only shown where a tap clears the date.
                    null -> R.drawable.ic_railway_calendar
                    else -> R.drawable.ic_close_all
                }
            ),
            contentDescription = null,
            tint = if (label == null && !isSelected) AppTheme.colors.content.inactive else AppTheme.colors.content.active,
        )
    }
}

@Composable
fun DateRangeFields(
    modifier: Modifier = Modifier,
    state: CalendarTabsState,
    selectDate: (CalendarTab) -> Unit,
    clearDate: (CalendarTab) -> Unit
) {
    // Spacing between the two fields comes from SuperTheme, not AppTheme.
    val itemSpacing = SuperTheme.LocalSuperImages.current.spacing.medium
    val isDepartureSelected = state.selectedTab == CalendarTab.DEPARTURE
    val isReturnSelected = state.selectedTab == CalendarTab.RETURN
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // Both fields get weight 1f / 2, which is 0.5, so they split the row's width equally.
        DateField(
            modifier = Modifier
                .clickable(
                    enabled = true,
                    onClick = {
                        selectDate(CalendarTab.DEPARTURE)
                    }
                )
                .weight(1f / 2),
            label = state.departureLabel,
            isSelected = isDepartureSelected,
            onClick = {
                clearDate(CalendarTab.DEPARTURE)
            } // Clear Departure
        )
        // isDeparture = false makes an empty return field show the arrival placeholder string.
        DateField(
            modifier = Modifier
                .clickable(
                    enabled = true,
                    onClick = {
                        selectDate(CalendarTab.RETURN)
                    }
                )
                .weight(1f / 2),
            label = state.returnLabel,
            isDeparture = false,
            isSelected = isReturnSelected,
            onClick = {
                clearDate(CalendarTab.RETURN)
            } // Clear Return
        )
    }
}
