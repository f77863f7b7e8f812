/*
 * Renders a railway search card in Jetpack Compose. SearchScreen reads a SearchSectionState and
 * stacks, top to bottom, an optional header, the station picker, a passengers field, two date
 * fields, a search button and an optional banner image. The composables hold no state of their
 * own: text, styles and enabled flags come from the state or from the LocalSuper* composition
 * locals, and every tap is passed to a lambda the caller supplies.
 */
package app.railway.search3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import coil.compose.AsyncImage
import railway.search.model.SearchSectionState
import railway.search.model.StationItemModel
import railway.station.ui.StationPickerLayout
import app.railway.search3.SelvoDorComposables.calendarIconLambda
import app.railway.search3.SelvoDorComposables.dateIconLambda
import app.railway.search3.SelvoDorComposables.emptyLambda
import app.railway.search3.SelvoDorComposables.footerLambda
import app.railway.search3.SelvoDorComposables.peopleIconLambda
import app.railway.search3.SelvoDorComposables.spacerLambda
import ui.button.TextButton
import ui.button.ButtonStyle
import app.ui.extensions.clickable
import app.superapp.ui.LabeledActionButton
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

/**
 * Shows the two date buttons side by side. Both get the same enabled flag, which SearchScreen
 * takes from state.isDatesPickerEnabled.
 */
@Composable
fun DepartureArrivalFields(
    enabled: Boolean,
    departure: String?,
    arrival: String?,
    onDepartureClick: () -> Unit,
    onArrivalClick: () -> Unit
) {
    val sizes = LocalSuperSizes.current
    val typography = LocalSuperTypography.current
    // A null or blank label falls back to the localized placeholder text, so the button never
    // shows an empty label.
    val depString = when {
        departure.isNullOrBlank() -> stringResource(R.string.railway_departure_label)
        else -> departure
    }
    // The lighter bodyText3 style marks the unset case and is chosen only when the value is null.
    val depTypography = when {
        departure == null -> typography.bodyText3
        else -> typography.bodyText1
    }
    val arrivalString = when {
        arrival.isNullOrBlank() -> stringResource(R.string.railway_arrival_label)
        else -> arrival
    }
    val arrivalTypography = when {
        arrival == null -> typography.bodyText3
        else -> typography.bodyText1
    }
    // Each Box has weight 0.5f, so the two buttons split the width equally after the spacedBy gap
    // is taken out.
    Row(
        modifier = Modifier.padding(horizontal = sizes.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(sizes.spacing.small)
    ) {
        Box(modifier = Modifier.weight(0.5f)) {
            // The value is an empty string, so only the label carries text. The content and icon
            // slots get lambdas imported from SelvoDorComposables.
            LabeledActionButton(
                content = calendarIconLambda,
                icon = spacerLambda,
                label = depString,
                labelStyle = depTypography,
                value = "",
                onClick = onDepartureClick,
                enabled = enabled,
            )
        }
        Box(modifier = Modifier.weight(0.5f)) {
            LabeledActionButton(
                content = dateIconLambda,
                icon = footerLambda,
                label = arrivalString,
                labelStyle = arrivalTypography,
                value = "",
                onClick = onArrivalClick,
                enabled = enabled,
            )
        }
    }
}

/**
 * Draws the card title row: an accent bar, the uppercased title and the railway logo.
 */
@Composable
fun SearchSectionHeader() {
    val sizes = LocalSuperSizes.current
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current
    Row(modifier = Modifier.padding(start = sizes.spacing.large, end = sizes.spacing.medium)) {
        // Rounded accent bar in front of the section title
        Box(
            modifier = Modifier
                .padding(top = sizes.dimensions.indicatorTopOffset)
                .clip(RoundedCornerShape(sizes.corners.medium))
                .height(sizes.dimensions.indicatorHeight)
                .width(sizes.dimensions.indicatorWidth)
                .background(colors.brand.primary)
        )
        Spacer(modifier = Modifier.width(sizes.spacing.small))
        // Kotlin's uppercase() ignores the device locale, so every localized title gets the same
        // case mapping.
        Text(
            text = stringResource(R.string.railway_search_section_title).uppercase(),
            color = colors.text.primary,
            style = typography.headline4
        )
        // The weighted Spacer takes all the free width and pushes the logo to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_georgian_railway),
            contentDescription = null,
            modifier = Modifier.padding(top = sizes.spacing.tiny)
        )
    }
}

/**
 * Shows a full-width banner of fixed bannerHeight that loads imageUrl through Coil.
 */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: (() -> Unit)? = null
) {
    val sizes = LocalSuperSizes.current
    // A click lambda is attached even when onClick is null. In that case the safe call makes a tap
    // do nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(sizes.dimensions.bannerHeight)
            .clickable({ onClick?.invoke() }, true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillWidth scales the image to the row's width. The row's bannerHeight sets the height.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Builds the passengers button. A null count means nothing has been chosen yet.
 */
@Composable
fun PassengersField(
    passengers: Int?,
    onClick: () -> Unit,
) {
    val sizes = LocalSuperSizes.current
    val typography = LocalSuperTypography.current
    // With a count, the label is the formatted railway_passengers_amount string. For example,
    // passengers = 2 is passed as the format argument.
    val label = when {
        passengers == null -> stringResource(R.string.railway_passengers_label)
        else -> stringResource(R.string.railway_passengers_amount, passengers)
    }
    val labelTypography = when {
        passengers == null -> typography.bodyText3
        else -> typography.bodyText1
    }
    // This button takes no enabled argument, so it stays clickable whatever the screen's enabled
    // flag is.
    Box(modifier = Modifier.padding(horizontal = sizes.spacing.medium)) {
        LabeledActionButton(
            content = peopleIconLambda,
            icon = emptyLambda,
            value = "",
            label = label,
            labelStyle = labelTypography,
            onClick = onClick,
        )
    }
}

/**
 * Puts the whole search card together. Callbacks go unchanged to the child composables, and
 * enabled only controls the header and top padding.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    state: SearchSectionState,
    enabled: Boolean = true,
    selectPassengers: () -> Unit,
    selectDeparture: () -> Unit,
    selectDepartureItem: (StationItemModel) -> Unit,
    selectDepartureDate: () -> Unit,
    selectArrival: () -> Unit,
    selectArrivalItem: (StationItemModel) -> Unit,
    selectArrivalDate: () -> Unit,
    switch: () -> Unit,
    search: () -> Unit,
    clearItem: (Boolean) -> Unit,
    onImageClick: (() -> Unit)? = null,
) {
    val sizes = LocalSuperSizes.current
    val colors = LocalSuperColors.current
    // When enabled is false, the top padding becomes 0.dp and the header is skipped, so the card
    // starts right at the station picker.
    val topPadding = if (enabled) sizes.spacing.large else 0.dp
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(sizes.corners.medium))
            .background(colors.background.secondary)
            .padding(top = topPadding)
    ) {
        if (enabled) {
            SearchSectionHeader()
            Spacer(modifier = Modifier.height(sizes.spacing.medium))
        }
        // Station selection, swapping and clearing are all handled through the forwarded lambdas.
        // This screen only passes the station state and the popular-station lists down.
        StationPickerLayout(
            state = state.stations,
            arrivalPopularStations = state.arrivalPopularStations,
            departurePopularStations = state.departurePopularStations,
            selectDeparture = selectDeparture,
            selectDepartureItem = selectDepartureItem,
            selectArrival = selectArrival,
            selectArrivalItem = selectArrivalItem,
            switch = switch,
            clearItem = clearItem
        )
        Spacer(modifier = Modifier.height(sizes.spacing.small))
        PassengersField(
            passengers = state.adultQuantity,
            onClick = selectPassengers
        )
        Spacer(modifier = Modifier.height(sizes.spacing.small))
        // The date fields use state.isDatesPickerEnabled rather than the screen's enabled flag, so
        // they can be disabled on their own.
        DepartureArrivalFields(
            enabled = state.isDatesPickerEnabled,
            departure = state.departureDateLabel,
            arrival = state.returnDateLabel,
            onDepartureClick = selectDepartureDate,
            onArrivalClick = selectArrivalDate,
        )
        Spacer(modifier = Modifier.height(sizes.spacing.medium))
        // The search button is enabled only while state.canProceed is true, so search cannot fire
        // from this button before the state allows it.
        TextButton(
            modifier = Modifier.padding(horizontal = sizes.spacing.medium),
            buttonType = ButtonStyle.Primary,
            enabled = state.canProceed,
            text = stringResource(R.string.search),
            onClick = search,
        )
        Spacer(modifier = Modifier.height(sizes.spacing.medium))
        // The banner is drawn only when state.info is non-null. Its image URL comes from that
        // info, and a tap calls onImageClick.
        state.info?.let { info ->
            RemoteImage(
                onClick = onImageClick,
                imageUrl = info.imageUrl
            )
        }
    }
}
