/*
 * Renders a scrollable list of reservation days with Jetpack Compose. ReservationDaysList lays out
 * one lazy item per entry of the configuration's daysList, keyed by day id. For each day,
 * ReservationItemContent picks a card (ReservationDayRow) when hasTimeSlots is true, or a bare
 * ReservationDayItem header otherwise. The card shows the day header and, while not expanded, a
 * ServiceList of the day's time slots. Caller callbacks are wrapped per day in DaySelectedAction
 * and TimeSlotSelectedAction, so each click carries its day and a selection reports the day id
 * along with the chosen string; the same expanded and enabled flags reach every day.
 */
package app.reservation.days

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppDivider
import theme.AppTheme
import app.theme.sizes.LocalSizes
import app.ui.extensions.parseColor
import app.ui.extensions.placeholder
import ge.tnet.superapp.R

/**
 * Day header: a bordered 44dp box with the day number, then month and day name, and, when
 * expanded, a trailing section pushed to the far end. The enabled flag feeds the placeholder
 * modifier on the number box and on both texts.
 */
@Composable
fun ReservationDayItem(
    modifier: Modifier = Modifier,
    item: ReservationDayItem,
    expanded: Boolean = true,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val sizes = AppTheme.sizes
    Row(
        modifier = modifier.padding(end = sizes.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(44.dp)
                .border(
                    width = sizes.dimens.borderWidth,
                    color = AppTheme.colors.border.primary,
                    shape = RoundedCornerShape(sizes.corners.small)
                )
                .placeholder(enabled, RoundedCornerShape(sizes.corners.small)),
            contentAlignment = Alignment.Center
        ) {
            // numColor is parsed as a colour string; when parsing yields null the primary text
            // colour is used instead.
            Text(
                text = item.num,
                color = item.numColor.parseColor() ?: AppTheme.colors.text.primary,
                style = AppTheme.typography.title
            )
        }
        Spacer(modifier = Modifier.width(sizes.spacing.medium))
        Column {
            Text(
                text = item.month,
                modifier = Modifier.placeholder(enabled, CircleShape),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.caption
            )
            Text(
                text = item.day,
                modifier = Modifier.placeholder(enabled, CircleShape),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body
            )
        }
        // onClick can only fire from the round button below, so it is unreachable when expanded is
        // false or timeSlots is empty; in the empty case the holiday caption shows instead. This
        // checks the list itself, not hasTimeSlots.
        if (expanded) {
            // weight(1f) takes the leftover row width, pushing the button or caption to the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            if (item.timeSlots.isNotEmpty()) {
                Box(
                    modifier = Modifier.clip(CircleShape)
                        .size(32.dp)
                        .background(AppTheme.colors.border.secondary)
                        .clickable(onClick = { onClick?.invoke() }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_expand_all),
                        contentDescription = null,
                        tint = AppTheme.colors.text.primary
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.select_reservation_time_screen_holiday),
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
/**
 * Card for a day with time slots. Its header uses the defaults expanded = true and enabled =
 * false, so the header always shows its trailing section whatever this row's flags are, while this
 * row's expanded flag drives the card's placeholder.
 */
@Composable
fun ReservationDayRow(
    item: ReservationDayItem,
    expanded: Boolean,
    enabled: Boolean,
    onSelect: (String) -> Unit,
    expandClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.sizes.corners.medium))
            .background(AppTheme.colors.background.card)
            .placeholder(expanded, RoundedCornerShape(AppTheme.sizes.corners.medium))
            .padding(top = AppTheme.sizes.spacing.medium, bottom = AppTheme.sizes.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.medium)
    ) {
        // The header's click reaches expandClicked only while expanded is false; once expanded,
        // clicks are ignored.
        ReservationDayItem(
            modifier = Modifier.padding(start = AppTheme.sizes.spacing.medium),
            item = item,
            onClick = {
                if (!expanded) {
                    expandClicked()
                }
            }
        )
        if (item.timeSlots.isNotEmpty()) {
            AppDivider(Modifier.padding(start = AppTheme.sizes.spacing.medium))
            // The time slot list appears only while expanded is false and gets onSelect unchanged;
            // otherwise a sectionGap-high spacer fills the space below the divider.
            if (!expanded) {
                ServiceList(
                    Modifier.padding(bottom = AppTheme.sizes.spacing.small),
                    ReservationTimeListComponentConfiguration(item.timeSlots),
                    enabled,
                    onSelect
                )
            } else {
                Spacer(modifier = Modifier.height(AppTheme.sizes.dimens.sectionGap))
            }
        }
    }
}
@Composable
fun ReservationDaysList(
    configuration: ReservationDaysListComponentConfiguration,
    expanded: Boolean,
    enabled: Boolean,
    onSelect: (String, String) -> Unit,
    expandClicked: (ReservationDayItem) -> Unit
) {
    LazyColumn(
        modifier = Modifier,
        contentPadding = PaddingValues(
            top = LocalSizes.current.spacing.large,
            bottom = LocalSizes.current.spacing.large
        ),
        verticalArrangement = Arrangement
            .spacedBy(LocalSizes.current.spacing.medium)
    ) {
        // Keys come from each day's id through DayListItemMapper, so ids must be unique within
        // daysList because Compose rejects duplicate keys; for example, index 2 holding id "d3"
        // gets key "d3". contentType splits days by hasTimeSlots, so cards and bare headers are
        // reused separately, matching the branch in ReservationItemContent.
        items(
            count = configuration.daysList.size,
            key = DayListItemMapper(configuration.daysList, ReservationDayIdMapper.ID_SELECTOR),
            contentType = { index ->
                ReservationDayHasSlotsMapper.HAS_SLOTS_SELECTOR(configuration.daysList[index])
            }
        ) {
            ReservationItemContent(
                list = configuration.daysList,
                index = it,
                expanded = expanded,
                enabled = enabled,
                onSelect = onSelect,
                onClick = expandClicked
            )
        }
    }
}
/**
 * Chooses the layout for the day at index, which must lie within list bounds. hasTimeSlots decides
 * between card and bare header, whether or not timeSlots is empty.
 */
@Composable
internal fun ReservationItemContent(
    list: List<ReservationDayItem>,
    index: Int,
    expanded: Boolean,
    enabled: Boolean,
    onSelect: (String, String) -> Unit,
    onClick: (ReservationDayItem) -> Unit
) {
    val item = list[index]
    if (item.hasTimeSlots) {
        // Both callbacks are bound to this day: a selected string s becomes onSelect(item.id, s),
        // and an expand click becomes onClick(item).
        ReservationDayRow(
            item = item,
            expanded = expanded,
            enabled = enabled,
            onSelect = TimeSlotSelectedAction(onSelect = onSelect, item = item),
            expandClicked = DaySelectedAction(onDaySelected = onClick, item = item)
        )
    } else {
        // Days without slots get only the header; its click reaches onClick with this day, but
        // only through the button shown when expanded is true and timeSlots is non-empty.
        ReservationDayItem(
            item = item,
            expanded = expanded,
            enabled = enabled,
            onClick = DaySelectedAction(onDaySelected = onClick, item = item)
        )
    }
}
