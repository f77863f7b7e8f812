/*
 * Renders the railway calendar screen: a toolbar, a main area that switches on the load state
 * between a loading indicator, an error screen and a tabbed date picker, and an optional bottom
 * action bar. A ConstraintSet places these parts by matching each part's layoutId to a reference
 * it creates. Data flows down from CalendarViewContract.State. User input goes back in two ways:
 * through screen.commands for tab clicks, date taps, notification toggles and pull to refresh, or
 * as events carried by action buttons, namely DateSelectedEvent and GetCalendarEvent.
 * SnackBarContent starts a DisposableEffect keyed on the action dispatcher.
 */
package railway.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.ui.action2.ActionButton
import app.ui.action2.LocalActionDispatcher
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.ui.actionbar.commandActionBar
import components.showTopAppBar
import refresh.RefreshIndicator
import app.ui.errorstate.ErrorStateScreen
import app.ui.extensions.noRippleClickable
import calendar.model.CalendarTab
import calendar.ui.CalendarViewContract
import calendar2.DatePicker
import app.ui.LoadingIndicator
import calendar.ui.tabs.CalendarTabs
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarEvent
import app.search.events.DateSelectedEvent
import railway.dashboard.item.ComponentType as CalendarLayoutId
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import ge.tnet.superapp.features.railway.calendar.ui.SnackBarActionInterceptor

//region CONTENT

@Composable
internal fun RailwayCalendarScreen(
    screen: CalendarViewContract,
    state: CalendarViewContract.State
) {
    // Read during composition so the click lambda below can clear focus; tapping any empty area of
    // the screen forces focus off the current field.
    val focusManager = LocalFocusManager.current
    val modifier = Modifier
        .fillMaxSize()
        .noRippleClickable({ focusManager.clearFocus(true) }, true)
        .background(LocalColors.current.background.primary)
    // Captured so the ConstraintSet lambda chooses where main content ends. The set is rebuilt on
    // each recomposition, so a change in showAction re-links the constraints.
    val showBottomContent = state.showAction
    // Toolbar on top, main content below it, bottom content pinned to the bottom when shown
    val constraintSet = ConstraintSet {
        // Each id must equal the layoutId set by Toolbar, MainContent and
        // OneWayTicketBottomContent; a mismatch leaves that part unconstrained.
        val toolbar = createRefFor(CalendarLayoutId.TOOLBAR_CONTENT)
        val mainContent = createRefFor(CalendarLayoutId.MAIN_CONTENT)
        val bottomContent = createRefFor(CalendarLayoutId.BOTTOM_CONTENT)
        constrain(toolbar) {
            top.linkTo(parent.top)
        }
        constrain(bottomContent) {
            bottom.linkTo(parent.bottom)
        }
        constrain(mainContent) {
            top.linkTo(toolbar.bottom)
            // The bottom ref has no composable when showAction is false, so main content then
            // links to the parent bottom instead. With the action shown, main content spans from
            // the toolbar's bottom to the action bar's top.
            bottom.linkTo(if (showBottomContent) bottomContent.top else parent.bottom)
            // fillToConstraints sizes main content to exactly the gap between its two links, so
            // the bottom bar never overlaps it.
            height = Dimension.fillToConstraints
        }
    }
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
    ) {
        // Child order does not affect position, which comes from the constraints, but later
        // children draw over earlier ones.
        Toolbar()
        MainContent(screen, state)

        if (state.showAction) {
            // Composed only while showAction is true, which matches the branch in the constraint
            // set above.
            OneWayTicketBottomContent(
                departure = state.selectedDepartureDate,
                destination = state.selectedReturnDate,
                date = state.calendarTabsState.departureLabel,
                returnDate = state.calendarTabsState.returnLabel,
                adults = state.calendarTabsState.departureTicketsQuantity,
                children = state.calendarTabsState.returnTicketsQuantity,
                ticketPrice = screen.args.route,
            )
        }

        // Adds no layout of its own; it only starts the snackbar effect while this screen is
        // composed.
        SnackBarContent()
    }
}

/**
 * Wraps its arguments unchanged into a DateSelectedEvent, in the same order, and hands it to the
 * action bar as the button's action. Tapping the always-enabled button dispatches that event.
 */
@Composable
private fun OneWayTicketBottomContent(
    departure: String?,
    destination: String?,
    date : String?,
    returnDate: String?,
    adults: Int?,
    children: Int?,
    ticketPrice: String,
) {
    commandActionBar(
        modifier = Modifier.layoutId(CalendarLayoutId.BOTTOM_CONTENT),
        action = ActionButton(
            label = stringResource(R.string.railway_one_way_ticket),
            enabled = true,
            action = DateSelectedEvent(
                departure,
                destination,
                date,
                returnDate,
                adults,
                children,
                ticketPrice
            )
        )
    )
}

//endregion

//region States

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainContent(
    screen: CalendarViewContract,
    state: CalendarViewContract.State,
) {
    // The spinner state is derived from uiState and not stored locally. A pull calls
    // setLoading(true), and the indicator shows until the state becomes UiState.Refreshing and
    // later leaves it.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.uiState is UiState.Refreshing,
        onRefresh = { screen.commands.setLoading(true) },
        refreshingOffset = 90.dp
    )
    // pullRefresh wraps every uiState branch, so the screen can also be pulled while it is loading
    // or showing an error.
    Box(
        modifier = Modifier
            .layoutId(CalendarLayoutId.MAIN_CONTENT)
            .pullRefresh(pullRefreshState, true)
    ) {
        when (val uiState = state.uiState) {
            // Initial loading and refresh show the same full-area indicator. The content is
            // therefore replaced during a refresh, not kept under the spinner.
            UiState.Loading, UiState.Refreshing -> {
                LoadingIndicator()
            }
            is UiState.Error -> {
                ErrorContent()
            }
            UiState.OK -> {
                Column(
                    modifier = Modifier
                        .background(LocalColors.current.background.primary)
                        .fillMaxSize()
                        .padding(horizontal = LocalDimensions.current.spacing.horizontalPadding)
                ) {
                    // Tab clicks and tab opens go to separate commands. The screen redraws only
                    // when the state it receives changes.
                    CalendarTabs(
                        tabsState = state.calendarTabsState,
                        onTabClick = { tab ->
                            screen.commands.selectTab(tab)
                        },
                        onTabOpen = { tab ->
                            screen.commands.openTab(tab)
                        })

                    when (state.calendarTabsState.selectedTab) {
                        CalendarTab.DEPARTURE -> {
                            // A null calendar for the selected tab leaves only the tabs visible,
                            // with no picker below them.
                            state.departureCalendar?.let {
                                // Both pickers share this shape and differ only in the isDeparture
                                // flag passed to each command. showDialog always gets a non-null
                                // id because a null subscriptionId is replaced before the call.
                                DatePicker(
                                    state = it,
                                    onClick = { date ->
                                        screen.commands.showSnackBar(date = date, isInitial = false, isDeparture = true)
                                    },
                                    toggleNotification = { date, subscriptionId ->
                                        screen.commands.showDialog(date, subscriptionId ?: "", true)
                                    },
                                )
                            }
                        }

                        CalendarTab.RETURN -> {
                            state.returnCalendar?.let {
                                DatePicker(
                                    state = it,
                                    onClick = { date ->
                                        screen.commands.showSnackBar(date = date, isInitial = false, isDeparture = false)
                                    },
                                    toggleNotification = { date, subscriptionId ->
                                        screen.commands.showDialog(date, subscriptionId ?: "", false)
                                    },
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
            else -> {}
        }

        // Drawn after the when block so it sits above whatever branch is showing, centred at the
        // top of the Box.
        RefreshIndicator(
            Modifier.align(Alignment.TopCenter),
            pullRefreshState,
            refreshing = state.uiState is UiState.Refreshing,
        )
    }
}

@Composable
private fun ErrorContent() {
    // Only the top corners are rounded, using the medium radius, so the bottom edge stays square
    // against the screen edge. The repeat button dispatches GetCalendarEvent through the action
    // system and does not call screen.commands.
    ErrorStateScreen(
        modifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    topStart = LocalDimensions.current.cornerRadius.medium,
                    topEnd = LocalDimensions.current.cornerRadius.medium
                )
            ),
        icon = R.drawable.tt_no_fares_repeat_search_icon,
        action = ActionButton(
            label = stringResource(R.string.action_repeat),
            enabled = true,
            action = CalendarEvent.GetCalendarEvent
        )
    )
}

//endregion

//region ACTION BAR

@Composable
private fun Toolbar() = showTopAppBar(
    modifier = Modifier.layoutId(CalendarLayoutId.TOOLBAR_CONTENT),
    title = stringResource(R.string.railway_calendar_title),
    containerColor = LocalColors.current.background.primary
)

//endregion

//region SNACKBAR

@Composable
internal fun SnackBarContent() {
    // The dispatcher is both a key of the effect and passed to the interceptor. If the provided
    // dispatcher changes, the effect is disposed and started again with the new one.
    val actionDispatcher = LocalActionDispatcher.current
    // Read here because a CompositionLocal can't be read inside the interceptor.
    val snackBarColor = LocalColors.current.accent.primary
    // Each snackbar the delegates send is handed to the app's snackbar host (the screen container) while
    // the screen is on.
    val scope = rememberCoroutineScope()
    DisposableEffect(actionDispatcher, SnackBarEffect(actionDispatcher, SnackBarActionInterceptor(scope, actionDispatcher, snackBarColor)))
}

//endregion
