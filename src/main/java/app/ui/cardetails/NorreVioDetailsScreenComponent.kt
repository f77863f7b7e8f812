/*
 * Renders a details screen for a template's vehicles and their fines, driven by the state flow of
 * NorreVioDetailsScreenViewModel. NorreVioDetailsScreenComponent picks a connection-error, empty
 * or list layout from that state and places the pieces through a ConstraintLayout, with each piece
 * tagged by a LayoutIds value. MainContent builds a pull-to-refresh list made of a select-all row,
 * a VehicleCard per vehicle and that vehicle's info rows, with PayButton and Toolbar around it.
 * Apart from list scrolling and focus clearing, the composables change no state themselves: taps,
 * pulls and retries are sent as actions through LocalActionDispatcher, and new state flows back
 * through the view model.
 */
package app.ui.cardetails

import app.ui.LayoutIds
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import app.debt.ui.infoRow
import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.VehicleStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.vm.NorreVioDetailsScreenViewModel
import app.ui.cardetails.CarPenaltyMediaAction
import app.ui.action2.CommandAction
import app.ui.cardetails.FilterToggleAction
import app.ui.cardetails.OptionsMenuAction
import app.ui.cardetails.PendingDialogAction
import app.ui.cardetails.RefreshAction
import app.ui.cardetails.SendDefaultEventAction
import app.ui.cardetails.VehicleSelectAction
import app.core.errors.GenericException
import app.ui.action2.ShowAlertSnackBarAction
import payment2.PayOption
import app.ui.actionbar.commandActionBar
import screenstate.CarTemplateDetailsState
import app.ui.checkbox.AnimatedCheckBox
import stateviews.ConnectionErrorView
import app.ui.components.IndeterminateCheckBox
import app.ui.components.TitledCard
import vehicle.list.actions.VehicleListAction
import app.ui.action2.LocalActionDispatcher
import app.ui.extensions.shimmer
import app.ui.errorstate.ErrorStateScreen
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography
import app.ui.DottedLine
import app.ui.LoadingBar
import refresh.RefreshIndicator
import components.showTopAppBar
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Collects the view model state and uses its uiState to choose which pieces to compose. Each piece
 * tags itself with a LayoutIds value so the constraint set below can place it, and references
 * whose piece is not composed are simply left unused.
 */
@Composable
internal fun NorreVioDetailsScreenComponent(
    model: NorreVioDetailsScreenViewModel = hiltViewModel(),
) {
    val eventHandler = LocalActionDispatcher.current

    val uiState by model.state.collectAsState()

    val focusManager = LocalFocusManager.current

    // Read again after the layout to decide whether an error snackbar is raised.
    val state = uiState.uiState

    // A remembered source with no indication lets the background tap clear focus without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Compared with ==, so only the Refreshing value counts. While it is true, the empty state and
    // the loading overlay are suppressed and the list stays on screen.
    val isRefreshing = uiState.uiState == UiState.Refreshing
    val constraintSet = ConstraintSet {
        val toolbarRef = createRefFor(LayoutIds.TOOLBAR_CONTENT)
        val mainRef = createRefFor(LayoutIds.MAIN_CONTENT)
        val emptyRef = createRefFor(LayoutIds.EMPTY_CONTENT)
        val bottomRef = createRefFor(LayoutIds.BOTTOM_CONTENT)
        val loadingRef = createRefFor(LayoutIds.LOADING_CONTENT)

        constrain(toolbarRef) {
            top.linkTo(parent.top)
            width = Dimension.matchParent
        }
        constrain(bottomRef) {
            bottom.linkTo(parent.bottom)
            width = Dimension.matchParent
        }
        constrain(mainRef) {
            top.linkTo(toolbarRef.bottom)
            // While refreshing, the list stretches to the parent bottom instead of stopping above
            // the pay bar.
            bottom.linkTo(if (isRefreshing) parent.bottom else bottomRef.top)
            width = Dimension.matchParent
            // fillToConstraints sets the height to the space between the two links, so the list
            // scrolls inside that space instead of growing past the bottom bar.
            height = Dimension.fillToConstraints
        }
        constrain(emptyRef) {
            top.linkTo(toolbarRef.bottom)
            bottom.linkTo(parent.bottom)
            width = Dimension.matchParent
            height = Dimension.fillToConstraints
        }
        constrain(loadingRef) {
            centerTo(parent)
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(LocalSuperColors.current.background.primary)
            .clickable(interactionSource = interactionSource, indication = null) {
                // Tapping any area not handled by a child dismisses the keyboard; true forces the
                // focus to clear.
                focusManager.clearFocus(true)
            }
    ) {
        val contentState = uiState.uiState
        // Only an Error whose throwable is a GenericException is treated as a connection failure
        // on the screen itself. Other errors fall through to the content branches and to the
        // snackbar below.
        val isConnectionError = contentState is UiState.Error && contentState.throwable is GenericException

        // Toolbar
        if (!isConnectionError) {
            Toolbar(uiState.templateName)
        }

        // State-based content
        when {
            // Connection error state
            isConnectionError -> {
                Box(modifier = Modifier.layoutId(LayoutIds.EMPTY_CONTENT)) {
                    // Retry sends VehicleListAction.GetData through the dispatcher.
                    ConnectionErrorView(onRetry = { eventHandler.dispatch(VehicleListAction.GetData) })
                }
            }

            // Empty state
            uiState.vehicles.isEmpty() && !isRefreshing -> {
                // This branch is also reached in the Loading state with an empty list, so the
                // loading overlay below is drawn over this view.
                EmptyContent(uiState.templateName)
            }

            // Main content
            else -> {
                MainContent(uiState)

                // Inside this branch the list can only be empty during a refresh, so the pay bar
                // is left out only in that case.
                if (uiState.vehicles.isNotEmpty()) {
                    PayButton(
                        uiState.totalAmount,
                        uiState.isPayButtonEnabled
                    )
                }
            }
        }

        // Loading overlay
        if (uiState.uiState is UiState.Loading && !isRefreshing) {
            LoadingBar(
                modifier = Modifier
                    .layoutId(LayoutIds.LOADING_CONTENT)
                    .fillMaxSize()
            )
        }
    }

    // Error snackbar handling
    if (state is UiState.Error && state.throwable !is GenericException) {
        // The colour and message are read here because composition locals and stringResource
        // cannot be called inside the effect's suspend block. A null message falls back to the
        // generic alert text.
        val errorColor = LocalSuperColors.current.error.primary
        val errorMessage = state.throwable.message
            ?: stringResource(R.string.error_alert)

        // Keyed on the state value, so the snackbar is dispatched once for each new error state
        // rather than on every recomposition. The alert gets its id from the current time.
        LaunchedEffect(state) {
            eventHandler.dispatch(
                ShowAlertSnackBarAction(
                    data = AlertSnackBarData(
                        id = System.currentTimeMillis().toString(),
                        title = errorMessage,
                        icon = R.drawable.ic_alert,
                        type = AlertSnackBarType.ERROR,
                        backgroundColor = errorColor
                    )
                )
            )
        }
    }
}

/**
 * Maps one VehicleStateModel onto a TitledCard. The pending, check and media callbacks each build
 * an action around the dispatcher and invoke it, while the card's own click is left to the caller.
 */
@Composable
fun VehicleCard(
    vehicleModel: VehicleStateModel,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val eventHandler = LocalActionDispatcher.current
    // Media is enabled only when the list is non-null and has at least one item.
    val hasMedia = !vehicleModel.mediaItems.isNullOrEmpty()

    TitledCard(
        checked = vehicleModel.isSelected,
        title = vehicleModel.penaltyNumber,
        secondaryText = vehicleModel.lastDiscountDescription,
        additionalText = vehicleModel.lastPayDate,
        isCollapsed = vehicleModel.isChildContentCollapsed,
        amount = vehicleModel.amount,
        enabled = enabled,
        isPending = vehicleModel.isPending,
        isMediaEnabled = hasMedia,
        onPendingClicked = {
            PendingDialogAction(eventHandler)()
        },
        onCheckedChange = {
            VehicleSelectAction(eventHandler, vehicleModel)()
        },
        onMediaClicked = {
            CarPenaltyMediaAction(eventHandler, vehicleModel)()
        },
        onClick = onClick
    )
}

/**
 * The label drops the amount only when the total equals BigDecimal.ZERO. BigDecimal equality also
 * compares scale, so a total of 0.00 still takes the amount branch.
 */
@Composable
fun PayButton(totalAmount: BigDecimal, enabled: Boolean) {
    val text = if (totalAmount == BigDecimal.ZERO) {
        stringResource(R.string.button_pay)
    } else {
        stringResource(R.string.button_pay_with_amount, totalAmount)
    }

    commandActionBar(
        modifier = Modifier.layoutId(LayoutIds.BOTTOM_CONTENT),
        action = CommandAction(
            label = text,
            enabled = enabled,
            action = PayOption.AddCard(false)
        ),
    )
}

/**
 * Draws the top bar with a back button and a manage-template button; tapping that button
 * dispatches OptionsMenuAction.
 */
@Composable
fun Toolbar(title: String) {
    val eventHandler = LocalActionDispatcher.current

    showTopAppBar(
        modifier = Modifier.layoutId(LayoutIds.TOOLBAR_CONTENT),
        title = title,
        loginTitle = stringResource(R.string.car_template_details_manage_template_button),
        showBackButton = true,
        onLoginClick = {
            OptionsMenuAction(eventHandler)()
        },
    )
}

/**
 * When indeterminate is true, the partial checkbox is shown and a tap sends FilterToggleAction
 * with false. Otherwise the animated box is shown and a tap sends the current checked value, so
 * the action receives the state as it was before the tap.
 */
@Composable
fun SelectAllRow(
    checked: Boolean,
    indeterminate: Boolean,
    isLoading: Boolean,
) {
    val eventHandler = LocalActionDispatcher.current

    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalSuperDimensions.current.spacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (indeterminate) {
            IndeterminateCheckBox(
                modifier = Modifier
                    .size(LocalSuperDimensions.current.sizes.icon)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        FilterToggleAction(eventHandler, false)()
                    }
            )
        } else {
            AnimatedCheckBox(
                Modifier
                    .size(LocalSuperDimensions.current.sizes.icon)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        FilterToggleAction(eventHandler, checked)()
                    },
                false,
                checked,
                1f
            )
        }

        // The label shimmers while the screen state is Loading.
        Text(
            text = stringResource(R.string.group_details_screen_select_all_template),
            modifier = Modifier.shimmer(isLoading),
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.body,
        )

        DottedLine()
    }
}

/**
 * Builds the scrollable list inside a pull-to-refresh box. A pull dispatches
 * SendDefaultEventAction, and the spinner shows only while the state is Refreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainContent(
    state: CarTemplateDetailsState,
) {
    val eventHandler = LocalActionDispatcher.current

    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.uiState == UiState.Refreshing,
        onRefresh = { SendDefaultEventAction(eventHandler)() },
        refreshingOffset = 90.dp
    )
    // Kept here so that card clicks can scroll the list from code.
    val listState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState, enabled = true)
            .layoutId(LayoutIds.MAIN_CONTENT)
    ) {
        // Vehicle list
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = LocalSuperDimensions.current.spacing.small),
            state = listState,
            contentPadding = PaddingValues(
                top = LocalSuperDimensions.current.spacing.medium,
                bottom = LocalSuperDimensions.current.spacing.large
            ),
            verticalArrangement = Arrangement.spacedBy(LocalSuperDimensions.current.spacing.large)
        ) {
            item {
                SelectAllRow(
                    checked = state.isAllSelected,
                    indeterminate = state.isSelectAllPenalty,
                    isLoading = state.uiState is UiState.Loading
                )
            }
            // Lazy index of the next card: the select-all row comes first, then each card and any
            // info rows shown below it.
            var nextCardIndex = 1
            // Example: the first vehicle has isChildContentCollapsed set to true and two
            // information rows, and a second vehicle follows it. The first card sits at index 1
            // and the second at 1 + 1 + 2 = 4.
            state.vehicles.forEach { model ->
                val vehicle = model.vehicle
                // Copied into a val so each click lambda keeps its own index; capturing
                // nextCardIndex would read its value after the loop ends. A card's index depends
                // only on the cards before it, so toggling its own rows does not move it.
                val cardIndex = nextCardIndex
                nextCardIndex += 1 + if (vehicle.isChildContentCollapsed) model.penaltyInformations.size else 0
                item {
                    // Pending vehicles are shown disabled. A click sends ExpandWindow with the
                    // flag as it was before the click, then scrolls the list until the card
                    // reaches the top.
                    VehicleCard(
                        vehicleModel = vehicle,
                        enabled = !vehicle.isPending,
                        onClick = {
                            eventHandler.dispatch(VehicleListAction.ExpandWindow(vehicle.id, vehicle.isChildContentCollapsed))
                            // The first list item is the select-all row
                            coroutineScope.launch { listState.animateScrollToItem(cardIndex) }
                        }
                    )
                }
                // An expanded fine shows its information rows, as NorreVioLazyListBuilder adds them.
                if (vehicle.isChildContentCollapsed) {
                    // One row per entry in penaltyInformations, kept in list order.
                    items(model.penaltyInformations) { info ->
                        // A row with additional data shows the info icon; a tap opens that data's dialog.
                        infoRow(Modifier, info.title, info.value, info.additionalData) {
                            // For entries without additionalData the tap does nothing. The data is
                            // URL-encoded so it travels as a single query argument of the route.
                            info.additionalData?.let { data ->
                                eventHandler.dispatch(NavigateAction("AdditionalDataInformationScreen?information=" + data.encodeUrlArgument()))
                            }
                        }
                    }
                }
            }
        }

        // Placed after the list in the Box so it draws on top of it, centred on the top edge.
        RefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState,
            refreshing = state.uiState == UiState.Refreshing
        )
    }
}

/**
 * Shows the empty-state screen in the empty slot, with the template name formatted into the
 * description string.
 */
@Composable
fun EmptyContent(title: String) {
    ErrorStateScreen(
        modifier = Modifier.layoutId(LayoutIds.EMPTY_CONTENT),
        title = stringResource(R.string.car_template_details_screen_empty_content_title),
        description = stringResource(R.string.car_template_details_screen_empty_content_desc, title),
    )
}
