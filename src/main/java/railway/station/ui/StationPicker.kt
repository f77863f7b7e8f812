/*
 * Draws a rounded, bordered station selector with a departure field above an arrival field, a
 * dotted line between them and a swap button on the right. Each field shows the chosen station's
 * name or a hint, a row of popular-station chips and, once a station is chosen, a clear button. No
 * state is kept here. The selection comes in through StationsSelectorState and every tap goes out
 * through a callback, so the caller updates the state and the layout redraws. Both fields share
 * one clear callback, which gets false from the departure field and true from the arrival field.
 */
package railway.station.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ge.tnet.superapp.R
import railway.search.model.StationItemModel
import railway.search.model.StationModel
import railway.search.model.StationsSelectorState
import app.ui.extensions.clickable as clickableAction
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.theme.sizes.SuperTheme
import app.ui.DottedLine
import app.ui.border

/**
 * A station row: icon, the selected station name (or a hint if none is selected),
 * popular station chips and, when a station is selected, a clear button.
 *
 * @param isArrival picks the arrival icon and hint; also passed to [onClear].
 */
@Composable
fun StationField(
    modifier: Modifier = Modifier,
    station: StationModel,
    items: List<StationItemModel>,
    isArrival: Boolean = false,
    onClick: () -> Unit,
    onItemClick: (StationItemModel) -> Unit,
    onClear: (Boolean) -> Unit
) {
    // The whole row is clickable and calls onClick. The chips and the clear button sit inside it
    // with their own handlers.
    Row(
        modifier = modifier
            .padding(start = SuperTheme.sizes.spacing.tiny)
            .clickableAction({ onClick() }, true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = if (isArrival) R.drawable.ic_location else R.drawable.ic_train),
            contentDescription = null,
            tint = SuperTheme.colors.text.tertiary
        )
        Spacer(Modifier.width(SuperTheme.sizes.spacing.small))
        // selected stays null until a station is chosen. A null value picks the hint text, the
        // secondary color and the body style, and hides the clear button. For example, with
        // isArrival true and nothing chosen, the row shows the arrival-station hint in the
        // secondary color.
        val selected = station.selected
        val text = selected?.name ?: stringResource(
            id = if (isArrival) R.string.railway_arrival_station else R.string.railway_departure_station
        )
        // widthIn caps the name's width, so a long station name is cut with an ellipsis on one
        // line rather than pushing the chips out of the row.
        Text(
            modifier = Modifier.widthIn(max = SuperTheme.sizes.component.stationNameMaxWidth),
            text = text,
            color = if (selected != null) SuperTheme.colors.text.primary else SuperTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (selected != null) SuperTheme.typography.subtitle1 else SuperTheme.typography.bodyText1
        )
        // The weighted spacer takes whatever width is left after the icon, the name and the chips.
        // This pushes the chips and the clear button to the row's end edge.
        Spacer(Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.extraSmall)) {
            items.forEach { item ->
                StationChip(item = item, onClick = { onItemClick(it) })
            }
        }

        // The clear button passes isArrival, so the shared handler can tell which field to clear.
        if (selected != null) {
            Box(
                modifier = Modifier
                    .padding(start = SuperTheme.sizes.spacing.extraSmall)
                    .size(SuperTheme.sizes.spacing.large)
                    .clip(CircleShape)
                    .background(SuperTheme.colors.background.surface)
                    .clickableAction({ onClear(isArrival) }, true),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    tint = SuperTheme.colors.icon.primary
                )
            }
        }
    }
}

/**
 * Chip is an experimental Material API, so the opt-in is needed to call it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StationChip(
    modifier: Modifier = Modifier,
    item: StationItemModel,
    onClick: (StationItemModel) -> Unit
) {
    // The chip hands its own item back to onClick, so the caller gets the tapped suggestion
    // without tracking indexes. Its height is fixed by a theme size.
    Chip(
        onClick = { onClick(item) },
        modifier = modifier.height(SuperTheme.sizes.component.stationChipHeight),
        interactionSource = MutableInteractionSource(),
        shape = RoundedCornerShape(SuperTheme.sizes.radius.small),
        colors = ChipDefaults.chipColors(backgroundColor = SuperTheme.colors.background.surface)
    ) {
        // This box uses the same surface color as the chip's background, so the text area doesn't
        // show a different shade inside the chip.
        Box(
            modifier = Modifier.background(SuperTheme.colors.background.surface),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item.name,
                color = SuperTheme.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SuperTheme.typography.bodyText2
            )
        }
    }
}

/**
 * Renders departure and arrival fields with their popular station suggestions and a switch button.
 */
@Composable
fun StationPickerLayout(
    modifier: Modifier = Modifier,
    state: StationsSelectorState,
    arrivalPopularStations: List<StationItemModel>,
    departurePopularStations: List<StationItemModel>,
    selectDeparture: () -> Unit,
    selectDepartureItem: (StationItemModel) -> Unit,
    selectArrival: () -> Unit,
    selectArrivalItem: (StationItemModel) -> Unit,
    switch: () -> Unit,
    clearItem: (Boolean) -> Unit
) {
    // Modifier order matters here. The first padding works as an outer margin. Then height, clip,
    // border and background are applied to the rounded card, and the last padding insets the
    // content inside the border. Moving the background before clip would paint square corners
    // outside the rounded border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = SuperTheme.sizes.spacing.large)
            .height(SuperTheme.sizes.component.stationSelectorHeight)
            .clip(RoundedCornerShape(SuperTheme.sizes.radius.medium))
            .border(
                SuperTheme.sizes.component.borderWidth,
                SuperTheme.colors.border.primary,
                RoundedCornerShape(SuperTheme.sizes.radius.medium)
            )
            .background(SuperTheme.colors.background.primary)
            .padding(horizontal = SuperTheme.sizes.spacing.small, vertical = SuperTheme.sizes.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes all the width the fixed-width switch box leaves. This way the
        // two fields stretch while the swap button keeps its size.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            // This field keeps the default isArrival of false, so clearItem receives false from
            // here and true from the arrival field below.
            StationField(
                station = state.departure,
                items = departurePopularStations,
                onClick = selectDeparture,
                onItemClick = { selectDepartureItem(it) },
                onClear = { clearItem(it) }
            )
            DottedLine(modifier = Modifier.padding(vertical = SuperTheme.sizes.spacing.small))
            StationField(
                station = state.arrival,
                items = arrivalPopularStations,
                isArrival = true,
                onClick = selectArrival,
                onItemClick = { selectArrivalItem(it) },
                onClear = { clearItem(it) }
            )
        }
        // The box has a fixed width and fills the height, which aligns the swap button to the end
        // and centers it vertically between the two fields.
        Box(
            modifier = Modifier
                .width(SuperTheme.sizes.component.stationSwitchWidth)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterEnd
        ) {
            SwapStationsButton(
                onClick = { switch() }
            )
        }
    }
}

/**
 * Departure and arrival stations switch button.
 */
@Composable
fun SwapStationsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The button is a fixed-size circle with an outline in the primary text color. The whole
    // circle is the tap target for onClick.
    Box(
        modifier = modifier
            .size(SuperTheme.sizes.component.stationSwitchSize)
            .border(SuperTheme.sizes.component.borderWidth, SuperTheme.colors.text.primary, CircleShape)
            .clickableAction({ onClick() }, true),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_reverse_vertical),
            contentDescription = null,
            modifier = Modifier
                .size(SuperTheme.sizes.spacing.large)
                .align(Alignment.Center),
            tint = SuperTheme.colors.text.primary
        )
    }
}
