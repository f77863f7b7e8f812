/*
 * Renders a top sheet for editing a railway search over a dimming overlay, driven by the state of
 * a SearchContract screen. When the state's openEditFlow turns true, a delayed local flag fades
 * the overlay in. The sheet shows a close bar in that mode and shows the edited search section
 * whenever one exists. User actions leave in two ways: navigation requests dispatched through the
 * ActionHandlerLocal handler, each carrying encoded arguments and a return route, and direct calls
 * on screen.commands that change the screen's state, which flows back in through screen.state.
 */
package dashboard.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.railway.search2.SearchContract
import app.railway.search3.SearchScreen
import app.args.RailwayCalendarArgs
import app.args.RailwayPassengersArgs
import app.args.RailwayStationsArgs
import app.ui.action2.NavigateAction
import util.ComposeError.encodeArgs as encodeRouteArgs
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppDimensions
import app.ui.extensions.noRippleClickable
import app.ui.extensions.conditional
import ge.tnet.superapp.R
import kotlinx.coroutines.delay
import app.ui.action2.ActionHandlerLocal
/**
 * Layers the overlay and the sheet in one full-size box; modifier applies only to that outer box,
 * so callers size the whole component, not the sheet.
 */
@Composable
fun EditFilterTopSheetComponent(
    modifier: Modifier = Modifier,
    screen: SearchContract,
) {
    val state by screen.state.collectAsState()
    // Kept apart from state.openEditFlow so the overlay can appear later than the sheet's
    // contents; it survives recomposition but not leaving the composition.
    var showContent by remember { mutableStateOf(false) }
    val actionHandler = ActionHandlerLocal.current
    // Restarts whenever openEditFlow changes; if it turns false inside the 300 ms wait, the
    // coroutine is cancelled and showContent is left as it was.
    LaunchedEffect(state.openEditFlow) {
        if (state.openEditFlow) {
            delay(timeMillis = 300)
            showContent = true
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Fades in over 1000 ms from alpha 0.1 and out over 1000 ms toward alpha 0.2, so the
        // overlay begins appearing about 300 ms after openEditFlow turns true and is fully in at
        // roughly 1.3 s.
        AnimatedVisibility(
            visible = showContent,
            enter = fadeIn(animationSpec = tween(durationMillis = 1000), initialAlpha = 0.1f),
            exit = fadeOut(animationSpec = tween(durationMillis = 1000), targetAlpha = 0.2f),
        ) {
            // Drawn first, so it lies under the sheet; its height fills the box only while
            // openEditFlow is true, through ConditionalModifier handed to conditional with that
            // flag. Tapping it calls setLoading(false), the same command as the sheet's close
            // action.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .conditional(state.openEditFlow) { ConditionalModifier(this) }
                    .background(LocalAppColors.current.background.overlay)
                    .noRippleClickable(
                        onClick = {
                            screen.commands.setLoading(false)
                        },
                        enabled = true,
                    ),
            )
        }
        // Declared after the overlay so it draws on top; only the bottom corners are rounded, with
        // the large radius. Its EmptyAction click handler takes taps on the sheet so they are not
        // treated as taps on the overlay behind it.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        bottomStart = LocalAppDimensions.current.radius.large,
                        bottomEnd = LocalAppDimensions.current.radius.large,
                    ),
                )
                .background(LocalAppColors.current.background.surface)
                .noRippleClickable(
                    onClick = EmptyAction,
                    enabled = true,
                ),
        ) {
            Column {
                // The close bar exists only in edit mode, while the search section below depends
                // only on editedSearchSection, so either can show without the other.
                if (state.openEditFlow) {
                    // Centered title from R.string.filter_action, no back button, and a visible
                    // close icon on the right whose click calls setLoading(false).
                    components.showTopAppBar(
                        modifier = Modifier.background(LocalAppColors.current.background.surface),
                        title = stringResource(
                            id = R.string.filter_action,
                        ),
                        titleColor = LocalAppColors.current.content.primary,
                        showBackButton = false,
                        centerTitle = true,
                        actionRight = R.drawable.ic_close,
                        actionRightTint = LocalAppColors.current.content.primary,
                        isActionRightVisible = true,
                        onActionRightClick = {
                            screen.commands.setLoading(false)
                        }
                    )
                }
                // Copied to a local so the null check below smart-casts it; the callbacks then
                // read this snapshot, fixed when this composition ran, rather than the live state.
                val section = state.editedSearchSection
                // Every navigation callback builds a destination of the form "ScreenName?args="
                // plus the encoded argument object, and each argument object names
                // RailwaySelvoDorScreen?args={args} as its route. Station pickers get the opposite
                // end's selected station, read live from screen.state.value.searchSection rather
                // than from section: departure receives the arrival's number, and arrival receives
                // the departure's. Calendar calls send both dates and both station numbers, with 0
                // for a side that has none selected; for example, departure 12 and no arrival
                // gives fromStation 12 and toStation 0. Of the calendar calls, only the
                // arrival-date one sets isDeparture = false.
                if (section != null) {
                    // The remaining callbacks act on screen.commands directly instead of
                    // navigating: picking a departure or arrival item calls showSegment with the
                    // matching isDeparture flag and the given station, switch calls
                    // showEmptyState, search calls setSwapEnabled with force and fromEditFlow both
                    // true, and clearItem passes its boolean to setDateVisible as isArrival. The
                    // passengers picker sends selectedAmount as totalQuantity, along with the
                    // adult and teenager counts and the disabled-passenger flag. onImageClick is
                    // null, so no image handler is supplied.
                    SearchScreen(
                        state = section,
                        selectPassengers = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayPassengersScreen?args=" + encodeRouteArgs(
                                        RailwayPassengersArgs(
                                            totalQuantity = section.selectedAmount,
                                            adultQuantity = section.adultQuantity,
                                            teenagerQuantity = section.teenagerQuantity,
                                            isDisabledPassenger = section.isDisabledPassenger,
                                            route = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )

                        },
                        selectDeparture = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayStationsScreen?args=" + encodeRouteArgs(
                                        RailwayStationsArgs(
                                            selectedStation = screen.state.value.searchSection?.stations?.arrival?.selected?.number,
                                            route = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )
                        },
                        selectDepartureItem = {
                            screen.commands.showSegment(
                                isDeparture = true,
                                station = it,
                            )

                        },
                        selectDepartureDate = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayCalendarScreen?args=" + encodeRouteArgs(
                                        RailwayCalendarArgs(
                                            startDate = section.departureDate,
                                            returnDate = section.returnDate,
                                            fromStation = section.stations.departure.selected?.number
                                                ?: 0,
                                            toStation = section.stations.arrival.selected?.number
                                                ?: 0,
                                            // The calendar answers this route, which the screen's date handler takes.
                                            route = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )
                        },
                        selectArrival = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayStationsScreen?args=" + encodeRouteArgs(
                                        RailwayStationsArgs(
                                            selectedStation = screen.state.value.searchSection?.stations?.departure?.selected?.number,
                                            isDeparture = false,
                                            route = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )
                        },
                        selectArrivalItem = {
                            screen.commands.showSegment(
                                isDeparture = false,
                                station = it,
                            )
                        },
                        selectArrivalDate = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayCalendarScreen?args=" + encodeRouteArgs(
                                        RailwayCalendarArgs(
                                            isDeparture = false,
                                            startDate = section.departureDate,
                                            returnDate = section.returnDate,
                                            fromStation = section.stations.departure.selected?.number
                                                ?: 0,
                                            toStation = section.stations.arrival.selected?.number
                                                ?: 0,
                                            // The calendar answers this route, which the screen's date handler takes.
                                            route = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )
                        },
                        switch = {
                            screen.commands.showEmptyState()
                        },
                        search = {
                            screen.commands.setSwapEnabled(
                                force = true,
                                fromEditFlow = true,
                            )
                        },
                        clearItem = { isVisible ->
                            screen.commands
                                .setDateVisible(isArrival = isVisible)
                        },
                        onImageClick = null,
                    )
                }
            }
        }
    }
}
