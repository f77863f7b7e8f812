/*
 * Draws the fill-up history from a FuelHistoryScreenState and sends every user intent (retry, pull
 * to refresh, the way to the calculator) as an action through the dispatcher taken from
 * ActionHandlerLocal. For as long as the screen is composed, an alert interceptor sits on that
 * same dispatcher. The body branches on uiState: Error replaces the content with the error view,
 * and any other state shows the pull-refreshable content. That content is the header followed by
 * either the empty view or the list, as showEmptyStateForFilter decides.
 */
package fuel.history

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import ge.tnet.superapp.features.petrol.analytics.presentation.history.ui.FuelHistoryAlertInterceptor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.theme.sizes.SuperTheme
import app.ui.LayoutIds
import app.ui.action2.ActionHandlerLocal
import app.ui.action2.CommandAction
import app.ui.action2.NavigateAction
import app.ui.errorstate.ErrorState
import app.ui.screen.FuelHistoryContent
import app.ui.screen.ItemListContent
import app.ui.screen.MainConstraintSet
import components.showTopAppBar
import fuel.history.ui.FuelHistoryEmpty
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import petrol.PetrolCalculatorTags
import petrol.buildCalculatorRoute
import petrol.history.events.HistoryEvent
import refresh.RefreshIndicator

/**
 * The fill-up history: the toolbar over the header (unit switch, period totals, date range) and
 * the list of fill-ups the filter keeps. With nothing to show, the empty view says why: no
 * fill-ups yet (with a way to the calculator) or none in the chosen period. A failed load shows the
 * error view with a retry; pulling the list refreshes it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuelHistoryScreen(state: FuelHistoryScreenState) {
    // Every action of this screen goes through this dispatcher, and the interceptor below is added
    // to the same one.
    val actionDispatcher = ActionHandlerLocal.current
    // The history's alerts (a delete the server refuses) show as the app's alert snack bar.
    val colors = SuperTheme.colors
    // Tied to this composition and cancelled when the screen leaves it; it is handed to the
    // interceptor.
    val alertScope = rememberCoroutineScope()
    // Rebuilt only when the dispatcher or the theme colours change, so recompositions keep one
    // instance.
    val alerts = remember(actionDispatcher, colors) { FuelHistoryAlertInterceptor(actionDispatcher, colors, alertScope) }
    // Keyed on the instance: when it is rebuilt, the old one is removed before the new one is
    // added, and leaving the screen removes it, so no stale interceptor stays on the dispatcher.
    DisposableEffect(alerts) {
        actionDispatcher.addInterceptor(alerts)
        onDispose { actionDispatcher.removeInterceptor(alerts) }
    }
    // MainConstraintSet places children by layout id: the bar at TOOLBAR_CONTENT, and at
    // MAIN_CONTENT either the error view or the content box, which never show together.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(SuperTheme.colors.background.primary),
        constraintSet = ConstraintSet(MainConstraintSet),
    ) {
        showTopAppBar(
            modifier = Modifier.layoutId(LayoutIds.TOOLBAR_CONTENT),
            title = stringResource(R.string.bottom_bar_history),
            showBackButton = false,
        )
        // Only Error swaps out the content; every other UiState falls to the else branch.
        if (state.uiState is UiState.Error) {
            // Retry dispatches LoadUserFuelHistory, the full load, not the refresh that a pull
            // sends.
            ErrorState(
                modifier = Modifier.layoutId(LayoutIds.MAIN_CONTENT),
                icon = R.drawable.ic_wifi_off,
                primaryAction = CommandAction(
                    label = stringResource(R.string.action_repeat),
                    enabled = true,
                    action = HistoryEvent.LoadUserFuelHistory,
                ),
            )
        } else {
            // A pull only dispatches RefreshUserFuelHistory; the indicator spins once the state
            // reports Refreshing, and refreshingOffset is how far down it rests meanwhile.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = state.uiState is UiState.Refreshing,
                onRefresh = { actionDispatcher.dispatch(HistoryEvent.RefreshUserFuelHistory) },
                refreshingOffset = 90.dp,
            )
            // pullRefresh sits on the box, so the gesture works over the header as well as the
            // list.
            Box(
                modifier = Modifier
                    .layoutId(LayoutIds.MAIN_CONTENT)
                    .pullRefresh(pullRefreshState),
            ) {
                Column(modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.medium)) {
                    // The header is drawn in both branches, so the unit switch and date range stay
                    // usable when nothing matches.
                    FuelHistoryContent(state = state)
                    // Example: there are fill-ups but none in the period, so both flags are true;
                    // this gives the filter title and subtitle and no button. With showEmptyState
                    // false, the plain empty texts show with the calculator button.
                    if (state.showEmptyStateForFilter) {
                        // showEmptyState: there are fill-ups, so only the period hides them.
                        FuelHistoryEmpty(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(
                                if (state.showEmptyState) R.string.fuel_history_empty_filter_title
                                else R.string.fuel_history_empty_title
                            ),
                            subtitle = stringResource(
                                if (state.showEmptyState) R.string.fuel_history_empty_filter_subtitle
                                else R.string.fuel_history_empty_subtitle
                            ),
                            showButton = !state.showEmptyState,
                            actionButtonClicked = {
                                actionDispatcher.dispatch(NavigateAction(PetrolCalculatorTags.buildCalculatorRoute()))
                            },
                        )
                    } else {
                        // Read once, so the count, the keys and the row content all see the same
                        // list.
                        val items = state.filteredHistoryItems
                        val itemContent = ItemListContent(items, state, actionDispatcher)
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Keyed by fill-up id, so rows keep their state when a filter or
                            // refresh changes the list; LazyColumn rejects duplicate keys, so ids
                            // must be unique.
                            items(
                                count = items.size,
                                key = { index -> items[index].id },
                            ) { index -> itemContent.invoke(this, index) }
                        }
                    }
                }
                // Drawn last in the box, so it sits over the header and the list at the top
                // centre.
                RefreshIndicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    state = pullRefreshState,
                    refreshing = state.uiState is UiState.Refreshing,
                )
            }
        }
    }
}
