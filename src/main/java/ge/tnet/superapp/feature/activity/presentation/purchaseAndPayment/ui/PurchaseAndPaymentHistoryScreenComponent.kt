/*
 * Builds a purchase and payment history screen in Compose. A gradient toolbar area holds a search
 * box and a filter button, and below it a rounded content panel shows an error view, an empty
 * state, a loading bar or a paged order list. Refresh, paging, back and error retry go out as
 * events through the ActionHandler read from LocalActionHandler; the composables take their data
 * only from the parameters and screen state they are given. StateContent chooses the panel content
 * from ordersSearchProcessState. OrdersContent turns scroll position into load-more requests and
 * pull gestures into refresh requests.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.ui.models.UiState
import app.ui.LoadingBar
import app.ui.action2.CommandAction
import app.ui.PullRefreshIndicator
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersUiModel
import addresses.search.SearchAction
import app.orders.ui.ActionToggler
import app.orders.ui.OrderItemRenderer
import app.orders.ui.ResetFiltersHandler
import app.orders.ui.SearchQueryHandler
import app.orders.ui.SearchToolbarBlock
import app.orders.ui.StateContentBlock
import app.orders.ui.orderItemComposable
import app.orders.ui.SearchToolbarId
import app.purchases.filter.FilterButton
import app.search.box.SearchBoxColors
import app.search.box.SearchBoxComponent
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalIsDark
import app.ui.action2.ActionDispatcher as ActionHandler
import app.ui.action2.LocalActionHandler
import app.ui.action2.PopBackStackAction
import app.ui.errorstate.ErrorState
import app.ui.keyboard.KeyboardState
import app.ui.keyboard.rememberKeyboardState
import events.OrderEvents
import purchase.history.state.OrderHistoryState
import purchase.history.state.PurchaseAndPaymentHistoryScreenState
import ui.theme.colors.Palette

/**
 * Draws the order list with pull-to-refresh and infinite scrolling. It adds a trailing loading row
 * while isLoadingMore is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrdersContent(
    orders: List<OrdersUiModel>,
    canLoadMore: Boolean,
    isLoadingMore: Boolean,
    state: UiState
) {
    val dispatch: ActionHandler = LocalActionHandler.current
    val focusManager: FocusManager = LocalFocusManager.current
    // The indicator shows as refreshing only while state equals UiState.Refreshing. A pull
    // dispatches OrderEvents.Refresh and force-clears any focus, and the indicator rests 90dp down
    // while refreshing.
    val pullRefreshState: PullRefreshState =
        rememberPullRefreshState(refreshing = state == UiState.Refreshing, onRefresh = {
            dispatch.dispatch(OrderEvents.Refresh)
            focusManager.clearFocus(true)
        }, refreshingOffset = 90.dp)
    val listState: LazyListState = rememberLazyListState()
    // Keyed on canLoadMore so the derived state is rebuilt when paging turns on or off. The inner
    // block reads listState.layoutInfo, so it re-evaluates as the list scrolls, and readers only
    // recompose when the Boolean result flips.
    val shouldLoadMore: Boolean by
        remember(canLoadMore) {
            derivedStateOf {
                if (canLoadMore) {
                    // With no visible items the index falls back to -10. With an empty list that
                    // gives -10 >= 0 - 3, which is false, so an empty list never triggers loading
                    // on its own.
                    val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -10
                    // True once the last visible row is within the final three indices. For
                    // example, with 20 items, index 17 gives 17 >= 17, which is true, while index
                    // 16 is false.
                    lastVisibleItemIndex >= (listState.layoutInfo.totalItemsCount - 3)
                } else {
                    false
                }
            }
        }
    // This runs in an effect keyed on its inputs, so it fires once each time they change while
    // the condition holds; isLoadingMore blocks repeats once the loading state comes back.
    // canLoadMore is checked again here with the current parameter value.
    LaunchedEffect(shouldLoadMore, isLoadingMore, canLoadMore) {
        if (shouldLoadMore && !isLoadingMore && canLoadMore) {
            dispatch.dispatch(SearchAction.LoadMoreItems)
        }
    }
    // Pull-to-refresh is switched off while the screen is in UiState.Loading, so a pull cannot
    // start a refresh during the initial load.
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState, state != UiState.Loading)) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                start = LocalDimensions.current.spacing.medium,
                end = LocalDimensions.current.spacing.medium
            )
        ) {
            // Each row is drawn by an OrderItemRenderer built from the full list, the UI state and
            // the dispatcher, then invoked with the row index.
            items(orders.size) { index ->
                with(OrderItemRenderer(orders, state, dispatch)) { invoke(index) }
            }
            if (isLoadingMore) {
                // This footer row is counted in totalItemsCount, so it shifts the load-more
                // threshold by one while present.
                item(content = orderItemComposable)
            }
        }
        // Drawn after the list inside the Box so it sits on top of the rows at the top center.
        PullRefreshIndicator(modifier = Modifier.align(Alignment.TopCenter), state = pullRefreshState)
    }
}

/**
 * Hosts the whole screen. It sets up system bars, keyboard and back handling, then lays out the
 * toolbar background, search toolbar and content panel with a ConstraintSet.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PurchaseAndPaymentScreenComponent(viewState: PurchaseAndPaymentHistoryScreenState) {
    val dispatch: ActionHandler = LocalActionHandler.current
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    val systemUiController: SystemUiController = rememberSystemUiController()
    val isDark: Boolean = LocalIsDark.current
    val focusManager: FocusManager = LocalFocusManager.current
    val keyboardState: KeyboardState = rememberKeyboardState()

    // When the soft keyboard closes, focus is cleared without forcing, so the search box does not
    // stay focused with no keyboard shown.
    LaunchedEffect(key1 = keyboardState.isOpen) {
        if (!keyboardState.isOpen)
            focusManager.clearFocus(false)
    }

    // Keyed on Unit, so this runs once when the screen enters composition. It makes the status bar
    // transparent with light icons, and the value built from systemUiController and isDark is what
    // runs when the screen leaves composition.
    DisposableEffect(Unit) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false)
        ActionToggler(systemUiController, isDark)
    }

    // The system back gesture is routed through the dispatcher as PopBackStackAction instead of
    // the default back behavior.
    BackHandler { dispatch.dispatch(PopBackStackAction) }

    val cornerRadius = LocalDimensions.current.corners.medium
    val interactionSource = remember { MutableInteractionSource() }
    // A tap anywhere that no child consumes hides the keyboard. indication = null suppresses the
    // ripple for that tap.
    val modifier = Modifier
        .navigationBarsPadding()
        .clickable(interactionSource = interactionSource, indication = null) { keyboardController?.hide() }
        .fillMaxSize()
    val dimensions = LocalDimensions.current
    val constraintSet = ConstraintSet {
        val toolbarBackground = createRefFor(SearchToolbarId.TOOLBAR_BACKGROUND)
        val toolbarBottomGuideline = createRefFor(SearchToolbarId.TOOLBAR_BOTTOM_GUIDELINE)
        val searchToolbar = createRefFor(SearchToolbarId.SEARCH_TOOLBAR)
        val content = createRefFor(SearchToolbarId.CONTENT)
        constrain(searchToolbar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The toolbar background reaches under the rounded top corners of the content
        constrain(toolbarBottomGuideline) {
            // The guideline box starts one medium spacing below the toolbar and is exactly one
            // corner radius tall. For example, with a 16dp radius the band is 16dp high.
            top.linkTo(searchToolbar.bottom, margin = dimensions.spacing.medium)
            height = Dimension.value(cornerRadius)
        }
        // The background spans from the top of the parent to the bottom of that band.
        constrain(toolbarBackground) {
            top.linkTo(parent.top)
            bottom.linkTo(toolbarBottomGuideline.bottom)
            height = Dimension.fillToConstraints
        }
        constrain(content) {
            // The content starts at the top of the band, not its bottom, so it overlaps the
            // background by one corner radius. That overlap is the strip visible behind the
            // rounded corners.
            top.linkTo(toolbarBottomGuideline.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
    }

    ConstraintLayout(constraintSet = constraintSet, modifier = modifier) {
        // The mask drawable is cropped over a fixed two-color gradient and stretches to whatever
        // height the constraints give the background.
        Image(
            painter = painterResource(id = R.drawable.ic_toolbar_mask),
            contentDescription = null,
            modifier = Modifier
                .layoutId(SearchToolbarId.TOOLBAR_BACKGROUND)
                .fillMaxWidth()
                .background(Brush.linearGradient(listOf(Color(0xFF221125), Color(0xFF132446)))),
            contentScale = ContentScale.Crop
        )
        // An empty box that only gives the guideline reference a measured child in the layout.
        Box(modifier = Modifier.layoutId(SearchToolbarId.TOOLBAR_BOTTOM_GUIDELINE))
        // Placed by its own layout id, which is why it is passed a plain Modifier here.
        SearchToolbarBlock(Modifier, viewState)
        // Clipping before the background rounds only the top corners of the panel color, letting
        // the gradient show at those corners.
        Box(
            modifier = Modifier
                .layoutId(SearchToolbarId.CONTENT)
                .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                .background(LocalColors.current.background.primary)
        ) {
            // Any UiState.Error replaces the panel content. The icon, title and description each
            // switch between a connection variant and a general variant on
            // hasNoInternetConnection.
            if (viewState.state is UiState.Error)
                ErrorState(
                    modifier = Modifier.fillMaxSize(),
                    icon = if (viewState.hasNoInternetConnection) R.drawable.no_internet_connection else R.drawable.screen_error_state,
                    title = stringResource(
                        id = if (viewState.hasNoInternetConnection) R.string.internet_connection_error_title else R.string.error_state_screen_state_title
                    ),
                    description = stringResource(
                        id = if (viewState.hasNoInternetConnection) R.string.internet_connection_error_desc else R.string.error_state_screen_desc
                    ),
                    primaryAction = CommandAction(
                        stringResource(id = R.string.button_refresh),
                        true,
                        OrderEvents.ClearAndReload
                    )
                )
            else {
                StateContentBlock(viewState)
            }
        }
    }
}

/**
 * Maps ordersSearchProcessState to the panel content. A state that matches none of the four
 * branches draws nothing.
 */
@Composable
fun StateContent(viewState: PurchaseAndPaymentHistoryScreenState) {
    // Stored in a local val so the smart cast in the Data branch can read canLoadMore and
    // isLoadingMore.
    val historyState = viewState.ordersSearchProcessState
    when {
        historyState is OrderHistoryState.Data -> {
            OrdersContent(
                orders = viewState.orders,
                canLoadMore = historyState.canLoadMore,
                isLoadingMore = historyState.isLoadingMore,
                state = viewState.state
            )
        }

        historyState == OrderHistoryState.IdleState -> {
            val filterCount = viewState.filterCategoryCount
            // The resource ids are remembered per filterCount. Any count above zero picks the
            // filter wording, for example 2 gives the filter title and description.
            val title = remember(filterCount) {
                if (filterCount > 0) R.string.purchase_and_payment_history_empty_state_filter_title
                else R.string.purchase_and_payment_history_empty_state_title
            }
            val description = remember(filterCount) {
                // Without active filters there is no description, so EmptyState receives null.
                if (filterCount > 0) R.string.purchase_and_payment_history_empty_state_filter_desc else null
            }
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                icon = R.drawable.ic_empty_state,
                title = title,
                description = description
            )
        }

        historyState == OrderHistoryState.LoadingState -> {
            // While loading, an empty ordersMockedData shows a full-size loading bar. Otherwise
            // ordersMockedData is drawn through OrdersContent with load-more and the footer row
            // both switched off.
            if (viewState.ordersMockedData.isEmpty())
                LoadingBar(modifier = Modifier.fillMaxSize(), color = Color.Transparent)
            else
                OrdersContent(
                    orders = viewState.ordersMockedData,
                    false,
                    false,
                    viewState.state
                )
        }

        // A failed search shows the empty-state icon with only a not-found title.
        historyState == OrderHistoryState.FailedState -> {
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                icon = R.drawable.ic_empty_state,
                title = R.string.purchase_and_payment_history_result_not_found
            )
        }
    }
}

/**
 * Builds the search row: a weighted search box followed by a filter button showing the active
 * filter count.
 */
@Composable
fun SearchToolbar(
    modifier: Modifier = Modifier,
    viewState: PurchaseAndPaymentHistoryScreenState
) {
    val dispatch: ActionHandler = LocalActionHandler.current
    val focusManager: FocusManager = LocalFocusManager.current
    // The layout id lets the screen's ConstraintSet pin this box to the top of the parent when it
    // is placed inside that ConstraintLayout.
    Box(modifier = modifier.layoutId(SearchToolbarId.SEARCH_TOOLBAR)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(
                    start = LocalDimensions.current.spacing.large,
                    end = LocalDimensions.current.spacing.medium
                ),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchBoxComponent(
                modifier = Modifier.weight(1f),
                query = viewState.searchQuery,
                onQueryChanged = SearchQueryHandler(dispatch),
                showStatusBar = false,
                isFocused = true,
                requestFocus = false,
                searchType = SearchType.PURCHASE_PAYMENT_HISTORY,
                colors = SearchBoxColors(
                    Color.Transparent,
                    Color(0xFF2E3037),
                    LocalColors.current.text.primary,
                    Color(0xFF545660),
                    Palette.Gray,
                    LocalColors.current.text.primary
                ),
                showClearButton = false
            )
            // The badge count comes from filterCategoryCount, the same value StateContent uses to
            // choose the filtered empty-state wording.
            FilterButton(
                modifier = Modifier,
                count = viewState.filterCategoryCount,
                onClick = ResetFiltersHandler(focusManager, dispatch)
            )
        }
    }
}
