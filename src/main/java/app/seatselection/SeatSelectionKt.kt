/*
 * Shows a modal bottom sheet for choosing train seats. SeatSelectionSheet collects the screen's
 * state and shows a title. When the state's selectSeat is non-null, it also renders
 * SeatSelectionContent. The content shows an option text, an optional toggle switch, adult and
 * teenager counts, a price, and a choose button. Nothing is stored locally. The switch value goes
 * to screen.commands.setProceedEnabled, the button passes the seat's ticketId to setErrorMessage,
 * and dismissing the sheet calls setTitleVisible with an empty string and false.
 */
package app.seatselection

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.DottedLine
import androidx.compose.runtime.collectAsState
import theme.AppTheme
import ge.tnet.superapp.R
import ui.button.ButtonStyle
import ui.button.TextButton
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.railway.search2.SearchContract

/**
 * Stacks a label above its value, separated by the theme's text spacing. The value uses the larger
 * headline2 style, so the number or price stands out over its caption.
 */
@Composable
fun SeatInfoRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.textSpacing),
    ) {
        Text(
            text = label,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.buttonRegular,
        )
        Text(
            text = value,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.headline2,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeatSelectionSheet(
    modifier: Modifier = Modifier,
    screen: SearchContract,
) {
    // The sheet state is remembered, so the expand and collapse position survives recomposition
    // while the sheet stays in composition.
    val sheetState = rememberModalBottomSheetState()
    // The by-delegate reads the latest emission, and each new value of screen.state recomposes the
    // whole sheet.
    val state by screen.state.collectAsState()
    val color = LocalSuperColors.current.background.primary
    // Dismissing by swipe or outside tap only sends the command. The sheet leaves the screen once
    // the caller stops composing it.
    ModalBottomSheet(
        onDismissRequest = {
            screen.commands.setTitleVisible("", false)
        },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = color,
    ) {
        val modifierContent =
            Modifier
                .fillMaxWidth()
                .padding(
                    bottom = LocalSuperImages.current.spacing.bottomPadding,
                )
        Column(
            modifier = modifierContent,
        ) {
            Text(
                text = stringResource(R.string.railway_select_Seat),
                modifier =
                    Modifier.padding(
                        horizontal = LocalSuperImages.current.spacing.screenPadding,
                    ),
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.title,
            )
            // Copying into a local val lets Kotlin smart-cast the nullable property. When it is
            // null, the sheet shows only the title.
            val seatSelectionState = state.selectSeat
            if (seatSelectionState != null) {
                // The switch's new checked value becomes setProceedEnabled, and the choose
                // button's ticket id becomes setErrorMessage. This composable holds no result of
                // its own.
                SeatSelectionContent(
                    seat = seatSelectionState,
                    onBooleanResult = { booleanValue ->
                        screen.commands.setProceedEnabled(booleanValue)
                    },
                    onStringResult = { ticketId ->
                        screen.commands.setErrorMessage(ticketId)
                    },
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SeatSelectionContent(
    seat: EnabledSeatSelectionState,
    onBooleanResult: (Boolean) -> Unit,
    onStringResult: (String) -> Unit,
) {
    val modifierPadding =
        Modifier.padding(
            horizontal = AppTheme.sizes.spacing.screenPadding,
            vertical = AppTheme.sizes.spacing.itemPadding,
        )
    Column(
        modifier = modifierPadding,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.screenPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 with fill set to true gives the text all width left after the switch. The
            // switch stays at the right edge, and long text wraps instead of pushing it off.
            Text(
                text = seat.chooseSeatsOptionInfo,
                modifier = Modifier.weight(1f, true),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.buttonBold,
            )
            // The switch is shown only when seat selection is available. It is controlled: its
            // checked value comes from seatSelectionEnabled. A toggle therefore appears only after
            // onBooleanResult leads to new state being collected.
            if (seat.seatSelectionAvailable) {
                // The interaction source is remembered so press and drag state is kept across
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // The same white is used for checked and unchecked thumbs. Only the track colour
                // shows which state the switch is in.
                val thumbColor = Color.White
                Switch(
                    checked = seat.seatSelectionEnabled,
                    onCheckedChange = { booleanValue: Boolean ->
                        onBooleanResult(booleanValue)
                    },
                    thumbContent = SeatScreenLambdas.switchThumb,
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = thumbColor,
                            checkedTrackColor = AppTheme.colors.accent.primary,
                            uncheckedThumbColor = thumbColor,
                            uncheckedTrackColor = AppTheme.colors.border.primary,
                            uncheckedBorderColor = AppTheme.colors.border.primary,
                        ),
                    interactionSource = interactionSource,
                )
            }
        }
        DottedLine(
            modifier =
                Modifier.padding(
                    vertical = AppTheme.sizes.spacing.itemPadding,
                ),
        )
        // At most three items per row, and the three items all have weight 0.5. They share one
        // row's width equally, each taking a third.
        FlowRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = AppTheme.sizes.spacing.bottomPadding,
                    ),
            horizontalArrangement = Arrangement.Center,
            maxItemsInEachRow = 3,
        ) {
            SeatInfoRow(
                modifier = Modifier.weight(0.5f, true),
                label = stringResource(R.string.railway_select_seat_adult),
                value = seat.numberOfAdults.toString(),
            )
            SeatInfoRow(
                modifier = Modifier.weight(0.5f, true),
                label = stringResource(R.string.railway_select_seat_teenager),
                value = seat.numberOfTeenagers.toString(),
            )
            // The displayed price follows the switch. With seatSelectionEnabled true, the enabled
            // price is formatted into product_price; otherwise the disabled price is.
            SeatInfoRow(
                modifier = Modifier.weight(0.5f, true),
                label = stringResource(R.string.railway_select_seat_price_amount),
                value =
                    stringResource(
                        R.string.product_price,
                        if (seat.seatSelectionEnabled) {
                            seat.seatSelectionEnabledPrice
                        } else {
                            seat.seatSelectionDisabledPrice
                        },
                    ),
            )
        }
        // The click reads ticketId from the seat given in the latest composition and hands it to
        // onStringResult.
        TextButton(
            buttonType = ButtonStyle.Primary,
            text = stringResource(R.string.button_choose),
            onClick = {
                val ticketIdValue = seat.ticketId
                onStringResult(ticketIdValue)
            },
        )
    }
}
