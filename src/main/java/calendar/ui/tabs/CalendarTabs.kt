/*
 * Draws the railway calendar's departure and return tabs side by side. CalendarTabs reads the
 * labels, ticket counts and selected tab from CalendarTabsState and builds one equal-width
 * CalendarTabItem per CalendarTab entry. A selected item fills with the accent colour and turns
 * its texts and icon white. A tap on an item reports its tab to onTabClick. The close icon, shown
 * only when the tab has a label, reports the tab to onTabOpen.
 */
package calendar.ui.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
import app.ui.extensions.noRippleClickable
import calendar.model.CalendarTab
import calendar.model.CalendarTabsState
import ge.tnet.superapp.R

/**
 * The departure and return tabs over the railway calendar: each shows its chosen date (or its title) and
 * the tickets left that day; a tap opens the tab, and a tab with a date has a clear button.
 */
@Composable
fun CalendarTabs(
    tabsState: CalendarTabsState,
    onTabClick: (CalendarTab) -> Unit,
    onTabOpen: (CalendarTab) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = LocalSizes.current.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.small),
    ) {
        // The tabs follow the enum's declaration order: departure first, then return.
        CalendarTab.entries.forEach { tab ->
            val departure = tab == CalendarTab.DEPARTURE
            // The return tab takes its title from the railway_calendar_arrival string. weight(1f)
            // splits the row's width evenly between the tabs. The item's clear tap is wired to
            // onTabOpen.
            CalendarTabItem(
                modifier = Modifier.weight(1f),
                title = stringResource(if (departure) R.string.railway_calendar_departure else R.string.railway_calendar_arrival),
                label = if (departure) tabsState.departureLabel else tabsState.returnLabel,
                quantity = if (departure) tabsState.departureTicketsQuantity else tabsState.returnTicketsQuantity,
                selected = tabsState.selectedTab == tab,
                onClick = { onTabClick(tab) },
                onClear = { onTabOpen(tab) },
            )
        }
    }
}

@Composable
private fun CalendarTabItem(
    modifier: Modifier,
    title: String,
    label: String?,
    quantity: Int?,
    selected: Boolean,
    onClick: () -> Unit,
    onClear: () -> Unit,
) {
    val colors = LocalColors.current
    // clip comes before background, so the accent fill gets the rounded corners. The click is
    // attached before padding, so the padded edge is tappable too.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSizes.current.cornerRadius.extraSmall))
            .background(if (selected) colors.accent.primary else Color.Transparent)
            .noRippleClickable(onClick, true)
            .padding(LocalSizes.current.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = if (selected) Color.White else colors.text.secondary, style = LocalTypography.current.caption)
            // A tab without a chosen date shows "-" as its label.
            Text(text = label ?: "-", color = if (selected) Color.White else colors.text.primary, style = LocalTypography.current.body)
            // The ticket line appears only when a count is given; the count is passed as text into
            // the quantity string.
            quantity?.let {
                Text(
                    text = stringResource(R.string.railway_departure_item_quantity, it.toString()),
                    color = if (selected) Color.White else colors.text.secondary,
                    style = LocalTypography.current.caption,
                )
            }
        }
        // The close icon exists only when the tab has a label, and it carries its own click
        // handler calling onClear.
        if (label != null) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = if (selected) Color.White else colors.text.secondary,
                modifier = Modifier.size(LocalSizes.current.components.iconSize).noRippleClickable(onClear, true),
            )
        }
    }
}
