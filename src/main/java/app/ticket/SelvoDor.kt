/*
 * Draws a train ticket-type card. SelvoDorScreen stacks two pieces: SelvoDorContent shows the
 * departure and arrival times, the route and one row of ticket cells, and TrainInfoItem below it
 * shows a highlighted description and an optional info link. Each ticket cell is a TicketTypeRow,
 * and its border shape comes from roundedCornerShape, which picks corner radii from the cell's
 * place in the row. Nothing here holds or changes state: taps only pass the ticket id or train id
 * up through callbacks, so what looks selected or sold out depends entirely on the TicketInfo and
 * TicketTypeSectionState the caller supplies.
 */
package app.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import ticket.TicketAvailabilityStatus
import ticket.TicketInfo
import ticket.TicketTypeSectionState
import ticket.TransitInfo
import app.ui.components.AppDivider
import androidx.compose.foundation.border
import app.ui.extensions.conditional
import app.ui.extensions.htmlAnnotatedString
import app.ui.extensions.noRippleClickable
import ui.shape.ConcaveRoundedCornerShape
import app.ui.shape.CornerRadiusShape
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

/**
 * One ticket cell: a title, a price and a ticket icon with an amount label. The check
 * ticketsAmount == 0 is what gets passed as isSelected to both color helpers. So a cell with zero
 * tickets shows its text and icon in the disabled color, and it also gets no click handler.
 */
@Composable
fun TicketTypeRow(
    modifier: Modifier = Modifier,
    ticket: TicketInfo,
    onTicketClicked: (String) -> Unit
) {
    Column(
        modifier = modifier
            .padding(vertical = LocalSuperSizes.current.spacing.extraSmall)
            .conditional(ticket.ticketsAmount != 0) {
                noRippleClickable(onClick = { onTicketClicked(ticket.id) }, enabled = true)
            },
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.tiny),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = ticket.title,
            color = selectionTextColor(ticket.ticketsAmount == 0),
            style = LocalSuperTypography.current.bodyText1
        )
        Text(
            text = stringResource(id = R.string.product_price, ticket.price),
            color = selectionTextColor(ticket.ticketsAmount == 0),
            style = LocalSuperTypography.current.bodyText2
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.tiny),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ticket),
                contentDescription = null,
                tint = ticketStatusColor(
                    isSelected = ticket.ticketsAmount == 0,
                    state = ticket.state
                )
            )
            // A null ticketsAmountTitle becomes an empty label, so the icon still shows with no
            // text beside it.
            Text(
                text = ticket.ticketsAmountTitle ?: "",
                color = ticketStatusColor(
                    isSelected = ticket.ticketsAmount == 0,
                    state = ticket.state
                ),
                style = LocalSuperTypography.current.bodyText1
            )
        }
    }
}

/**
 * The upper card: a departure/arrival header, a time line, the route text, one row of ticket cells
 * and a closing divider. Tapping a cell forwards that ticket's id to onTicketClicked.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelvoDorContent(
    modifier: Modifier = Modifier,
    groupTitle: String,
    departure: TransitInfo,
    arrival: TransitInfo,
    tickets: List<TicketInfo>,
    onTicketClicked: (String) -> Unit
) {
    // A zero radius for the corners that stay square. It is converted to pixels wherever
    // ConcaveRoundedCornerShape or roundedCornerShape needs a Float.
    val noCorner = 0.dp
    // Two clips in a row leave only the area inside both shapes: rounded top corners from the
    // first clip, concave bottom corners from the second.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = SuperTheme.sizes.spacing.extraLarge,
                    topEnd = SuperTheme.sizes.spacing.extraLarge
                )
            )
            .clip(
                with(LocalDensity.current) { ConcaveRoundedCornerShape(
                    noCorner.toPx(),
                    noCorner.toPx(),
                    SuperTheme.sizes.spacing.large.toPx(),
                    SuperTheme.sizes.spacing.large.toPx()
                ) }
            )
            .background(SuperTheme.colors.background.card),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header pairs departure and arrival titled texts. The departure column is
        // start-aligned and the arrival column is end-aligned, each inside its own TitledText.
        Row(
            modifier = Modifier.padding(
                start = SuperTheme.sizes.spacing.medium,
                top = SuperTheme.sizes.spacing.large,
                end = SuperTheme.sizes.spacing.medium
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.large),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TitledText(
                    horizontalAlignment = Alignment.Start,
                    title = R.string.departure,
                    text = departure.datetime
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.large),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TitledText(
                    horizontalAlignment = Alignment.End,
                    title = R.string.arrival,
                    text = arrival.datetime
                )
            }
        }
        // departure.time goes to the datetime parameter, which TimeInfoRow draws first (at the
        // start). arrival.time goes to time, which it draws last. groupTitle is the middle label,
        // and SelvoDorScreen fills it with trainIdentifier.
        TimeInfoRow(
            title = groupTitle,
            time = arrival.time,
            datetime = departure.time
        )
        // The route line shows the destination label in the secondary color, then the two station
        // names joined by a hyphen in the primary color. For stations A and B the styled part
        // reads "A-B".
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.railway_ticket_selection_station_destination))
                append(" ")
                withStyle(SpanStyle(color = SuperTheme.colors.text.primary)) {
                    append(departure.station)
                    append("-")
                    append(arrival.station)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SuperTheme.sizes.spacing.medium,
                    top = SuperTheme.sizes.spacing.small,
                    end = SuperTheme.sizes.spacing.medium
                ),
            color = SuperTheme.colors.text.secondary,
            textAlign = TextAlign.Start,
            style = SuperTheme.typography.caption
        )
        // Setting maxItemsInEachRow to tickets.size keeps every ticket on one line. Each cell has
        // the same weight of 0.5f, so the cells split the row width evenly; for example, three
        // tickets take a third each.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SuperTheme.sizes.spacing.medium,
                    top = SuperTheme.sizes.spacing.extraLarge,
                    end = SuperTheme.sizes.spacing.medium,
                    bottom = SuperTheme.sizes.spacing.large
                )
                .clip(RoundedCornerShape(SuperTheme.sizes.radius.small))
                .background(SuperTheme.colors.surface.background),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = tickets.size
        ) {
            // The index is only used to tell whether a cell is the first or the last one, which
            // decides its outer corner radii.
            tickets.forEachIndexed { index, info ->
                val itemModifier = Modifier.weight(0.5f, fill = true)
                // A selected cell gets a 2dp brand-colored border and a 5% alpha brand tint. An
                // unselected cell gets a 1dp primary border. With a single ticket, index 0 is also
                // lastIndex, so both left and right are true and all four radii use the big value.
                val shapedModifier = if (info.isSelected) {
                    val shape = roundedCornerShape(
                        bottom = true,
                        top = false,
                        left = index == 0,
                        right = tickets.lastIndex == index,
                        defaultBig = with(LocalDensity.current) { LocalSuperSizes.current.radius.small.toPx() },
                        defaultSmall = with(LocalDensity.current) { noCorner.toPx() }
                    )
                    itemModifier
                        .border(2.dp, LocalSuperColors.current.brand.primary, shape)
                        .background(LocalSuperColors.current.brand.primary.copy(alpha = 0.05f))
                } else {
                    val shape = roundedCornerShape(
                        bottom = false,
                        top = true,
                        left = index == 0,
                        right = tickets.lastIndex == index,
                        defaultBig = with(LocalDensity.current) { LocalSuperSizes.current.radius.small.toPx() },
                        defaultSmall = with(LocalDensity.current) { noCorner.toPx() }
                    )
                    itemModifier.border(1.dp, LocalSuperColors.current.border.primary, shape)
                }
                // The shaped modifier is passed in as TicketTypeRow's modifier, so the border and
                // tint sit outside the cell's own vertical padding.
                TicketTypeRow(
                    modifier = shapedModifier,
                    ticket = info,
                    onTicketClicked = onTicketClicked
                )
            }
        }
        // A divider whose thickness is the small spacing closes the upper card below the ticket
        // row.
        AppDivider(
            modifier = Modifier.padding(horizontal = LocalSuperSizes.current.spacing.extraLarge),
            thickness = LocalSuperSizes.current.spacing.small
        )
    }
}

/**
 * Stacks the upper card and the train info card in one full-width column. It maps the section
 * state onto their parameters: trainIdentifier becomes the time-line title and ticketsInfo
 * supplies the cells.
 */
@Composable
fun SelvoDorScreen(
    modifier: Modifier = Modifier,
    state: TicketTypeSectionState,
    onSelectTicketTypeClicked: (String) -> Unit,
    onTrainInfoClicked: (String) -> Unit
) {
    Column(modifier.fillMaxWidth()) {
        SelvoDorContent(
            groupTitle = state.trainIdentifier,
            departure = state.departure,
            arrival = state.arrival,
            tickets = state.ticketsInfo,
            onTicketClicked = onSelectTicketTypeClicked
        )
        // The info link reports state.trainId, read at composition, to onTrainInfoClicked. It is
        // shown only when seatSelectionAvailable is true.
        TrainInfoItem(
            description = state.trainInfo,
            seatSelectionAvailable = state.seatSelectionAvailable,
            onClick = { onTrainInfoClicked(state.trainId) }
        )
    }
}

/**
 * A single line of five children spread by SpaceBetween: the datetime value, a 50dp divider, a
 * clock icon with the title, another 50dp divider, and the time value at the end.
 */
@Composable
fun TimeInfoRow(
    modifier: Modifier = Modifier,
    title: String,
    time: String,
    datetime: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = SuperTheme.sizes.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = datetime,
            color = SuperTheme.colors.text.primary,
            style = SuperTheme.typography.subtitle
        )
        AppDivider(
            modifier = Modifier.width(50.dp),
            isVertical = false,
            thickness = SuperTheme.sizes.spacing.extraSmall
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.tiny),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_clock_outline),
                contentDescription = null,
                tint = SuperTheme.colors.text.tertiary
            )
            Text(
                text = title,
                color = SuperTheme.colors.text.tertiary,
                style = SuperTheme.typography.bodyText1
            )
        }
        AppDivider(
            modifier = Modifier.width(50.dp),
            isVertical = false,
            thickness = SuperTheme.sizes.spacing.extraSmall
        )
        Text(
            text = time,
            color = SuperTheme.colors.text.primary,
            style = SuperTheme.typography.subtitle
        )
    }
}

/**
 * The lower card: a tinted description box, followed by an info link that shows only when seat
 * selection is available.
 */
@Composable
fun TrainInfoItem(
    modifier: Modifier = Modifier,
    description: String,
    seatSelectionAvailable: Boolean,
    onClick: () -> Unit
) {
    // The concave radii are on the first two arguments here and on the last two in
    // SelvoDorContent, so the two cards stacked in SelvoDorScreen mirror each other.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    bottomEnd = SuperTheme.sizes.radius.medium,
                    bottomStart = SuperTheme.sizes.radius.medium
                )
            )
            .clip(
                with(LocalDensity.current) { ConcaveRoundedCornerShape(
                    SuperTheme.sizes.spacing.large.toPx(),
                    SuperTheme.sizes.spacing.large.toPx(),
                    0.dp.toPx(),
                    0.dp.toPx()
                ) }
            )
            .background(SuperTheme.colors.background.card)
            .padding(
                horizontal = SuperTheme.sizes.spacing.medium,
                vertical = SuperTheme.sizes.spacing.large
            ),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.extraSmall)
    ) {
        // The description sits in a box with tiny rounded corners, filled with the error color at
        // 20% alpha.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(SuperTheme.sizes.spacing.tiny))
                .background(SuperTheme.colors.error.main.copy(alpha = 0.2f))
        ) {
            // The description is handed to htmlAnnotatedString along with the <b> and </b> tag
            // pair and an underline and bold style, and the result is rendered as annotated text.
            Text(
                text = htmlAnnotatedString(
                    text = description,
                    textDecoration = TextDecoration.Underline,
                    fontWeight = FontWeight.Bold,
                    startTag = "<b>",
                    endTag = "</b>"
                ),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        horizontal = SuperTheme.sizes.spacing.tiny,
                        vertical = SuperTheme.sizes.spacing.tiny
                    ),
                color = SuperTheme.colors.text.primary,
                style = SuperTheme.typography.bodyText1
            )
        }
        // When seatSelectionAvailable is false the link row is not composed at all, so onClick
        // cannot be reached from this card.
        if (seatSelectionAvailable) {
            Row(
                modifier = Modifier.noRippleClickable(onClick = { onClick() }, enabled = true),
                horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.tiny),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_information_outline),
                    contentDescription = null,
                    tint = SuperTheme.colors.text.secondary
                )
                Text(
                    text = stringResource(id = R.string.train_into),
                    color = SuperTheme.colors.text.secondary,
                    style = SuperTheme.typography.caption
                )
            }
        }
    }
}

/**
 * A caption over a value. title is a string resource id, not text. The value is the only part
 * limited in width.
 */
@Composable
fun TitledText(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    title: Int,
    text: String
) {
    Column(modifier, horizontalAlignment = horizontalAlignment) {
        Text(
            text = stringResource(id = title),
            color = LocalSuperColors.current.text.tertiary,
            style = LocalSuperTypography.current.caption
        )
        // The value is capped at 100dp and one line, so longer datetimes are cut with an ellipsis
        // instead of wrapping.
        Text(
            text = text,
            modifier = Modifier.widthIn(max = 100.dp),
            color = LocalSuperColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.bodyText3
        )
    }
}

// Corner radii in pixels for a ticket cell: the first and last cells get the big radius on their outer side.
fun roundedCornerShape(
    bottom: Boolean,
    top: Boolean,
    left: Boolean,
    right: Boolean,
    defaultBig: Float,
    defaultSmall: Float
): CornerRadiusShape {
    // The branches are checked from the top, so each three-flag case has to come before its
    // two-flag cases. Otherwise a single-cell row would match bottom && left and lose its
    // right-side radii. For matching left and right flags, the bottom group and the top group
    // return the same radii. For example, with four unselected tickets: index 0 matches top &&
    // left and gets (big, small, big, small); index 3 gets (small, big, small, big); indices 1 and
    // 2 fall to else and get all small.
    return when {
        bottom && left && right -> CornerRadiusShape(defaultBig, defaultBig, defaultBig, defaultBig)
        bottom && left -> CornerRadiusShape(defaultBig, defaultSmall, defaultBig, defaultSmall)
        bottom && right -> CornerRadiusShape(defaultSmall, defaultBig, defaultSmall, defaultBig)
        // A selected cell with neither edge flag, such as a middle ticket, gets the small value on
        // all four corners, which is zero pixels as called from SelvoDorContent.
        bottom -> CornerRadiusShape(defaultSmall, defaultSmall, defaultSmall, defaultSmall)
        top && left && right -> CornerRadiusShape(defaultBig, defaultBig, defaultBig, defaultBig)
        top && left -> CornerRadiusShape(defaultBig, defaultSmall, defaultBig, defaultSmall)
        top && right -> CornerRadiusShape(defaultSmall, defaultBig, defaultSmall, defaultBig)
        else -> CornerRadiusShape(defaultSmall, defaultSmall, defaultSmall, defaultSmall)
    }
}

/**
 * Returns the disabled text color when the flag is true and the primary text color otherwise.
 * TicketTypeRow passes its zero-amount check as the flag.
 */
@Composable
fun selectionTextColor(isSelected: Boolean) =
    if (isSelected) LocalSuperColors.current.text.disabled else LocalSuperColors.current.text.primary

/**
 * The disabled color takes priority: when isSelected is true the availability state is ignored.
 * Otherwise the color follows the state: INFO is success, WARNING is warning and ALERT is error.
 */
@Composable
fun ticketStatusColor(isSelected: Boolean, state: TicketAvailabilityStatus) =
    if (isSelected) LocalSuperColors.current.text.disabled else {
        // Because this when is used as an expression over an enum, it must cover every
        // TicketAvailabilityStatus value. Adding a new status will fail to compile until a color
        // is chosen for it here.
        when (state) {
            TicketAvailabilityStatus.INFO -> LocalSuperColors.current.success.primary
            TicketAvailabilityStatus.WARNING -> LocalSuperColors.current.warning.main
            TicketAvailabilityStatus.ALERT -> LocalSuperColors.current.error.main
        }
    }
