/*
 * Builds the filter area of the fuel history screen from a FuelHistoryScreenState: a top row with
 * a liter toggle and an animated clear button, two rows of quick period cards, and a from/to date
 * selector. Data flows one way: values are read from state, and every user input becomes a
 * HistoryEvent sent through the dispatcher read from ActionHandlerLocal. Each handler dispatches
 * only while state.uiState is UiState.OK, so taps during other states are dropped. While
 * showPlaceHolders is true, the controls are drawn with loading placeholders.
 */
package app.ui.screen

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.calendar.ui.DateRangeSelector
import fuel.history.FuelHistoryScreenState
import petrol.history.events.HistoryEvent
import app.history.ui.LastNDaysCard
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypography
import theme.appColors
import theme.appDimensions
import app.ui.action2.ActionHandlerLocal
import app.ui.extensions.loadingPlaceholder
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.presentation.history.model.LastNDays

/**
 * The given modifier applies only to the outer Column. The children are stacked in a fixed order:
 * toggle row, period cards, then date selector.
 */
@Composable
internal fun ColumnScope.FuelHistoryContent(modifier: Modifier = Modifier, state: FuelHistoryScreenState) {
    // Read once and captured by every callback below, so all events from this column go to the
    // same dispatcher.
    val actionDispatcher = ActionHandlerLocal.current
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalDimensions.current.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Checked is read from state, and the callback ignores the new value it receives,
            // sending only a toggle event. That event is dropped unless uiState is OK.
            SwitchWithLabel(
                modifier = Modifier.loadingPlaceholder(isLoading = state.showPlaceHolders, shape = CircleShape),
                checked = state.literCheckBoxChecked,
                text = stringResource(R.string.fuel_history_liter_toggle),
                isLoading = state.showPlaceHolders,
                onCheckedChange = {
                    if (state.uiState is UiState.OK) actionDispatcher.dispatch(HistoryEvent.LiterCheckboxToggled)
                },
            )
            // Weight 1 takes all leftover width, which pushes the clear button to the end of the
            // row.
            Spacer(Modifier.weight(1f))
            // Here onClick is guarded by the OK check, because DisplayAlertSnackBar itself calls
            // it unconditionally.
            DisplayAlertSnackBar(
                modifier = Modifier.wrapContentSize(),
                state = state,
                onClick = {
                    if (state.uiState is UiState.OK) actionDispatcher.dispatch(HistoryEvent.ClearFilterClicked)
                },
            )
        }
        // The ColumnScope receiver lets the two rows emitted inside stack directly in this Column,
        // between the toggle row and the date selector.
        LastNDaysFilters(state)

        // Only the range titles are shown here. A tap on either end dispatches FromDateClicked or
        // ToDateClicked, and picking the date is handled elsewhere.
        DateRangeSelector(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalDimensions.current.spacing.extraSmall)
                .loadingPlaceholder(isLoading = state.showPlaceHolders, shape = CircleShape),
            fromText = state.fromDateTitle,
            toText = state.toDateTitle,
            fromClicked = {
                if (state.uiState is UiState.OK) actionDispatcher.dispatch(HistoryEvent.FromDateClicked)
            },
            toClicked = {
                if (state.uiState is UiState.OK) actionDispatcher.dispatch(HistoryEvent.ToDateClicked)
            }
        )
    }
}

/**
 * Emits two rows of two cards, forming a 2x2 grid. Each card sends LastNDaysClicked with its own
 * LastNDays value; for example, the 30-day card sends THIRTY_DAYS and the all-time card sends
 * INFINITE.
 */
@Composable
private fun ColumnScope.LastNDaysFilters(state: FuelHistoryScreenState) {
    val actionDispatcher = ActionHandlerLocal.current
    // Both rows use the same small top padding and spacing, so the gaps in the grid match both
    // across and down.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = appDimensions().spacing.small),
        horizontalArrangement = Arrangement.spacedBy(appDimensions().spacing.small),
    ) {
        // Weight 1 on both cards in a row splits its width equally. The background is the accent
        // color at low alpha: 0.1 for this seven-day card, and 0.05 for the other three.
        LastNDaysCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.fuel_history_last_7_days).uppercase(),
            value = state.lastSevenDaysValue,
            color = appColors().success.primary,
            backgroundColor = appColors().success.primary.copy(alpha = 0.1f),
            isLoading = state.showPlaceHolders,
            onClick = {
                if (state.uiState is UiState.OK)
                    actionDispatcher.dispatch(HistoryEvent.LastNDaysClicked(LastNDays.SEVEN_DAYS))
            }
        )
        // Shows state.lastMonthValue, paired with the THIRTY_DAYS period.
        LastNDaysCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.fuel_history_last_30_days).uppercase(),
            value = state.lastMonthValue,
            color = appColors().warning.main,
            backgroundColor = appColors().warning.main.copy(alpha = 0.05f),
            isLoading = state.showPlaceHolders,
            onClick = {
                if (state.uiState is UiState.OK)
                    actionDispatcher.dispatch(HistoryEvent.LastNDaysClicked(LastNDays.THIRTY_DAYS))
            }
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = appDimensions().spacing.small),
        horizontalArrangement = Arrangement.spacedBy(appDimensions().spacing.small),
    ) {
        // Shows state.lastThreeMonthsValue, paired with the THREE_MONTHS period.
        LastNDaysCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.fuel_history_last_3_months).uppercase(),
            value = state.lastThreeMonthsValue,
            color = appColors().primary.main,
            backgroundColor = appColors().primary.main.copy(alpha = 0.05f),
            isLoading = state.showPlaceHolders,
            onClick = {
                if (state.uiState is UiState.OK)
                    actionDispatcher.dispatch(HistoryEvent.LastNDaysClicked(LastNDays.THREE_MONTHS))
            }
        )
        // The all-time card reads state.entireValue and maps to LastNDays.INFINITE.
        LastNDaysCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.fuel_history_all).uppercase(),
            value = state.entireValue,
            color = appColors().neutral.secondary,
            backgroundColor = appColors().neutral.secondary.copy(alpha = 0.05f),
            isLoading = state.showPlaceHolders,
            onClick = {
                if (state.uiState is UiState.OK)
                    actionDispatcher.dispatch(HistoryEvent.LastNDaysClicked(LastNDays.INFINITE))
            }
        )
    }
}

/**
 * Appears and disappears with a fade as showEmptyFilterButton changes. A tap calls onClick
 * directly, so any state check is the caller's job.
 */
@Composable
private fun RowScope.DisplayAlertSnackBar(
    modifier: Modifier = Modifier,
    state: FuelHistoryScreenState,
    onClick: () -> Unit,
) {
    // Plain (non-RowScope) overload: fade only
    androidx.compose.animation.AnimatedVisibility(
        visible = state.showEmptyFilterButton,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Clip comes before clickable so the ripple stays inside the rounded corners. Padding
        // comes after clickable, so the padded area is also tappable. The interaction source is
        // remembered so it stays the same across recompositions.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(LocalDimensions.current.corners.small))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onClick() },
                )
                .padding(
                    top = LocalDimensions.current.spacing.large,
                    bottom = LocalDimensions.current.spacing.large,
                    end = LocalDimensions.current.spacing.medium,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null contentDescription marks the icon as decorative, so accessibility reads
            // only the text label. The icon and text share the primary main color.
            Icon(
                painter = painterResource(R.drawable.ic_send_code),
                contentDescription = null,
                tint = LocalColors.current.primary.main,
            )
            // The label comes from a shared clear_action string and uses the theme's label
            // typography.
            Text(
                text = stringResource(R.string.clear_action),
                color = LocalColors.current.primary.main,
                style = LocalTypography.current.label,
            )
        }
    }
}
