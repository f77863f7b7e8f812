/*
 * Builds the ticket selection screen from a SearchContract.State. A ConstraintLayout places the
 * toolbar, the main content and a continue bar, and matches each one to its constraints by
 * layoutId. The main content switches between a placeholder, an error view and a lazy list
 * according to uiState. State flags open the train info sheet and the seat selection sheet.
 * showSelvoDor renders the direction selector, and showEmptyState renders the message shown when a
 * list has no results.
 */
package app.departure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.railway.search2.SearchContract
import app.ui.action2.CommandAction
import commandbar.CommandActionBar
import app.ui.errorstate.ErrorStateContent
import railway.dashboard.item.ComponentType as ActivityComponentBase
import placeholder.RailwaySelvoDorPlaceholder
import components.showTopAppBar
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorEvent
import app.ui.extensions.noRippleClickable
import app.seatselection.SeatSelectionSheet
import app.transit.TransitTypeSelector
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimens
import app.theme.sizes.LocalSuperTypography
import ticket.TicketDirection
import app.railway.screens.showTrainInfoSheet

/**
 * Composes the whole screen; a tap on the background clears keyboard focus without showing a
 * ripple.
 */
@Composable
internal fun showScreenState(state: SearchContract.State, screen: SearchContract) {
    val focusManager = LocalFocusManager.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable(onClick = { focusManager.clearFocus() }, enabled = true)
            .background(LocalSuperColors.current.background.screen),
        constraintSet = ConstraintSet {
            // The children are matched to these refs through the same ComponentType keys that are
            // passed to Modifier.layoutId below, so a child with a different id would be left
            // unconstrained.
            val mainContent = createRefFor(ActivityComponentBase.MAIN_CONTENT)
            val toolbar = createRefFor(ActivityComponentBase.TOOLBAR_CONTENT)
            val bottomContent = createRefFor(ActivityComponentBase.BOTTOM_CONTENT)

            constrain(toolbar, ToolbarConstraints)
            // The main content fills the space below the toolbar. When the state is not OK it
            // reaches the parent's bottom, and the continue bar, which is composed later, is drawn
            // over its lower part.
            constrain(mainContent) {
                top.linkTo(toolbar.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                // only a loaded screen leaves room for the bottom content
                bottom.linkTo(if (state.uiState == UiState.OK) bottomContent.top else parent.bottom)
                height = Dimension.fillToConstraints
            }
            constrain(bottomContent, BottomConstraints)
        }
    ) {
        showToolbar()
        showMainContent(state, screen)
        // The continue bar stays composed in every state and is disabled only for Error, so it
        // remains enabled during Loading and Refreshing.
        showContinueButton(
            enabled = (state.uiState !is UiState.Error)
        )
    }
}

/**
 * Loading and Refreshing both show the placeholder, any Error subtype shows the retry view, and
 * every other state shows the list.
 */
@Composable
private fun showMainContent(that: SearchContract.State, screen: SearchContract) {
    if (that.uiState == UiState.Loading || that.uiState == UiState.Refreshing) {
        RailwaySelvoDorPlaceholder(
            modifier = Modifier.layoutId(ActivityComponentBase.MAIN_CONTENT)
        )
    } else if (that.uiState is UiState.Error) {
        showErrorContent(screen)
    } else {
        LazyColumn(
            modifier = Modifier
                .layoutId(ActivityComponentBase.MAIN_CONTENT)
                .background(LocalSuperColors.current.background.screen)
                .fillMaxSize(),
            contentPadding = PaddingValues(bottom = LocalSuperDimens.current.spacing.large)
        ) {
            // The whole selector is one lazy item, so it is composed as a single unit; then the
            // direction's train details and its trains.
            DepartureLazyColumnContent(that, screen)(this)
        }
    }

    // The sheet flags are checked after the content branch and apart from uiState, so either sheet
    // can open over the placeholder, the error view or the list, and both can be composed at once.
    if (that.openTrainInfo) {
        showTrainInfoSheet(
            screen = screen
        )
    }

    if (that.openEnabledSeatSelection) {
        SeatSelectionSheet(
            screen = screen
        )
    }
}

/**
 * The retry button is always enabled and responds by calling setSwapEnabled(false, false) on
 * screen.commands; the view fills the main content slot.
 */
@Composable
private fun showErrorContent(screen: SearchContract) {
    ErrorStateContent(
        modifier = Modifier.layoutId(ActivityComponentBase.MAIN_CONTENT).fillMaxSize(),
        primaryLabel = stringResource(R.string.action_repeat),
        primaryEnabled = true,
        onActionClicked = { screen.commands.setSwapEnabled(false, false) }
    )
}

/**
 * The layoutId tags the app bar so that ToolbarConstraints pins it to the top; the same color is
 * set both as the background and as the container color.
 */
@Composable
internal fun showToolbar() {
    showTopAppBar(
        modifier = Modifier
            .layoutId(ActivityComponentBase.TOOLBAR_CONTENT)
            .background(Color(0xFF7046E4)),
        title = stringResource(R.string.railway_ticket_selection_screen_title),
        titleColor = Color.White,
        showBackButton = true,
        centerTitle = true,
        containerColor = Color(0xFF7046E4),
    )
}

/**
 * Forwards the chosen direction to onClick only when the current mode allows switching away from
 * it.
 */
@Composable
internal fun showSelvoDor(
    modifier: Modifier = Modifier,
    state: SearchContract.State,
    onClick: (TicketDirection) -> Unit
) {
    TransitTypeSelector(
        modifier = modifier,
        type = state.screenMode,
        onChangeTransitClicked = {
            // whether switching is allowed depends on the currently selected direction
            val canSwitch = when (state.screenMode.ordinal) {
                0 -> state.returnState != null
                1 -> true
                else -> false
            }
            if (canSwitch) {
                onClick(it)
            }
        },
    )
}

/**
 * The button carries InitializeOrderEvent as its action instead of a lambda, and its layoutId
 * places it under BottomConstraints.
 */
@Composable
internal fun showContinueButton(enabled: Boolean) {
    CommandActionBar(
        modifier = Modifier.layoutId(ActivityComponentBase.BOTTOM_CONTENT),
        action = CommandAction(
            label = stringResource(R.string.button_continue),
            enabled = enabled,
            action = RailwaySelvoDorEvent.InitializeOrderEvent
        )
    )
}

/**
 * Shows an icon above one line of text. The date-free message appears only when the date flag is
 * set and the direction is RETURN; in every other case the sentence shows selectedDate in bold.
 */
@Composable
internal fun showEmptyState(displaySelectDateEmptyState: Boolean, selectedDate: String, screenMode: TicketDirection) {
    val withDate = displaySelectDateEmptyState
    val text = selectedDate
    val direction = screenMode
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalSuperDimens.current.spacing.large),
        verticalArrangement = Arrangement.spacedBy(LocalSuperDimens.current.spacing.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ticket),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = LocalSuperColors.current.icon.primary
        )
        if (withDate && direction == TicketDirection.RETURN) {
            Text(
                text = stringResource(R.string.railway_ticket_selection_empty_content_and_date_text),
                style = LocalSuperTypography.current.bodyText3,
                color = LocalSuperColors.current.text.secondary
            )
        } else {
            Text(
                text = buildAnnotatedString {
                    // The text is the start string, one space, the bold date and then the closing
                    // string. No separator is added after the date, so any space there has to come
                    // from the closing resource.
                    append(stringResource(R.string.railway_ticket_selection_empty_content_text_start))
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(text)
                    }
                    append(stringResource(R.string.railway_ticket_selection_empty_content_text))
                },
                style = LocalSuperTypography.current.bodyText3,
                color = LocalSuperColors.current.text.secondary
            )
        }
    }
}
