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
import app.navigation.encodeRouteArgs
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppDimensions
import app.ui.modifier.clickableWithoutIndication
import app.ui.extensions.conditional
import ge.tnet.superapp.R
import kotlinx.coroutines.delay
import app.ui.action2.ActionHandlerLocal
@Composable
fun EditFilterTopSheetComponent(
    modifier: Modifier = Modifier,
    screen: SearchContract,
) {
    val state by screen.state.collectAsState()
    var showContent by remember { mutableStateOf(false) }
    val actionHandler = ActionHandlerLocal.current
    // Restarts whenever openEditFlow changes. If the flag turns false within 300 ms, the coroutine
    // is cancelled before showContent is set.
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
        // Fades in from 0.1 alpha and out to 0.2 alpha, each over 1000 ms.
        AnimatedVisibility(
            visible = showContent,
            enter = fadeIn(animationSpec = tween(durationMillis = 1000), initialAlpha = 0.1f),
            exit = fadeOut(animationSpec = tween(durationMillis = 1000), targetAlpha = 0.2f),
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .conditional(state.openEditFlow, ConditionalModifier)
                    .background(LocalAppColors.current.background.overlay)
                    .clickableWithoutIndication(
                        onClick = {
                            screen.view<SearchContract.View>().dismiss(false)
                        },
                        enabled = true,
                    ),
            )
        }
        // Drawn after the overlay, so it sits on top. Its no-op click handler swallows taps so
        // they never reach the overlay's dismiss handler.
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
                .clickableWithoutIndication(
                    onClick = EmptyAction,
                    enabled = true,
                ),
        ) {
            Column {
                // The title bar with the close action only appears while editing.
                if (state.openEditFlow) {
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
                            screen.view<SearchContract.View>().dismiss(false)
                        }
                    )
                }
                // With no edited section, the sheet shows at most the title bar.
                val section = state.editedSearchSection
                if (section != null) {
                    SearchScreen(
                        search = section,
                        isLoading = false,
                        onPassengersEdit = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayPassengersScreen?args=" + encodeRouteArgs(
                                        RailwayPassengersArgs(
                                            selectAmount = section.selectedAmount,
                                            adultQuantity = section.adultQuantity,
                                            teenQuantity = section.teenagerQuantity,
                                            disableScreenNavigation = section.isDisabledPassenger,
                                            next = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )

                        },
                        onDepartureStationEdit = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayStationsScreen?args=" + encodeRouteArgs(
                                        RailwayStationsArgs(
                                            selectedStation = screen.state.value.searchSection?.stations?.arrival?.selected?.number,
                                            next = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )
                        },
                        onDepartureSwap = {
                            screen.view<SearchContract.View>().showSegment(
                                isDeparture = true,
                                station = it,
                            )

                        },
                        onDepartureDateEdit = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayCalendarScreen?args=" + encodeRouteArgs(
                                        RailwayCalendarArgs(
                                            departure = section.departureDate,
                                            returnDate = section.returnDate,
                                            fromStation = section.stations.departure.selected?.number
                                                ?: 0,
                                            toStation = section.stations.arrival.selected?.number
                                                ?: 0,
                                        ),
                                    ),
                                ),
                            )
                        },
                        onDestinationEdit = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayStationsScreen?args=" + encodeRouteArgs(
                                        RailwayStationsArgs(
                                            selectedStation = screen.state.value.searchSection?.stations?.departure?.selected?.number,
                                            isDeparture = false,
                                            next = "RailwaySelvoDorScreen?args={args}",
                                        ),
                                    ),
                                ),
                            )
                        },
                        onDestinationSwap = {
                            screen.view<SearchContract.View>().showSegment(
                                isDeparture = false,
                                station = it,
                            )
                        },
                        onReturnDateEdit = {
                            actionHandler.dispatch(
                                action = NavigateAction(
                                    destination = "RailwayCalendarScreen?args=" + encodeRouteArgs(
                                        RailwayCalendarArgs(
                                            isDeparture = false,
                                            departure = section.departureDate,
                                            returnDate = section.returnDate,
                                            fromStation = section.stations.departure.selected?.number
                                                ?: 0,
                                            toStation = section.stations.arrival.selected?.number
                                                ?: 0,
                                        ),
                                    ),
                                ),
                            )
                        },
                        onRemoveReturn = {
                            screen.view<SearchContract.View>().showEmptyState()
                        },
                        onReturnTap = {
                            screen.view<SearchContract.View>().setSwapEnabled(
                                enabled = true,
                                instantly = true,
                            )
                        },
                        onShowSearchButton = { isVisible ->
                            screen.view<SearchContract.View>()
                                .setDateVisible(isVisible = isVisible)
                        },
                        onSearch = null,
                    )
                }
            }
        }
    }
}
