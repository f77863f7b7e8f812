/*
 * Renders the cart screen and routes user input as events through the shared action dispatcher
 * taken from LocalActionDispatcher. CartScreen picks the error, empty or filled layout. The filled
 * layout stacks a toolbar over CartContent, which holds an optional select-all bar, a
 * pull-to-refresh list and a footer laid over the list. Two composables register interceptors on
 * the dispatcher while they are in composition. They consume scroll and snack bar effects and
 * return every other action unchanged, so those effects act only while this screen is shown.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import app.ui.action2.LocalActionDispatcher
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.CommandAction
import app.ui.action2.NavigateAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.cart.events.CartEvent
import app.cart.ui2.CartItemRow as CartFooterComposable
import cart2.CartScreenState
import app.ui.checkbox.NeutralCheckBox
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import app.ui.components.AppDivider
import app.ui.PullRefreshIndicator
import components.showTopAppBar
import cart5.EmptyCart
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import java.util.UUID
import kotlinx.coroutines.launch
import app.ui.extensions.appClickable
import app.ui.extensions.defaultPlaceholder
import androidx.compose.foundation.layout.Spacer
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
/**
 * Reached only from CartContent when the cart holds two or more items. Each tap is ignored unless
 * state.interactionsEnabled is true, and the whole row dims to 0.3 alpha to show that.
 */
@Composable
fun SelectAllBar(state: CartScreenState) {
    val actionHandler = LocalActionDispatcher.current
    val spacing = LocalSuperSizes.current.spacing

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Row(
            modifier =
                Modifier.height(52.dp)
                    .padding(horizontal = spacing.spacing_16, vertical = spacing.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(spacing.spacing_16),
        ) {
            // The checkbox stays enabled at all times. Taps are dropped by the interactionsEnabled
            // check in onClick, not by the enabled flag.
            NeutralCheckBox(
                modifier =
                    Modifier.align(Alignment.CenterVertically)
                        .alpha(if (state.interactionsEnabled) 1.0f else 0.3f),
                enabled = true,
                state = state.selectionState,
                loading = state.showPlaceholders,
                onClick = {
                    if (state.interactionsEnabled) {
                        actionHandler.dispatch(CartEvent.ToggleAllItemSelection)
                    }
                },
            )
            Text(
                text = stringResource(R.string.cart_screen_select_all),
                modifier =
                    Modifier.align(Alignment.CenterVertically)
                        .defaultPlaceholder(visible = state.showPlaceholders)
                        .padding(start = spacing.itemSpacing),
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.body,
            )
            // The weighted spacer takes up the free width, which pushes the delete control to the
            // far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The delete control fades in and out with state.showDeleteAllButton instead of
            // shifting the row's layout abruptly.
            AnimatedVisibility(
                visible = state.showDeleteAllButton,
                enter = fadeIn(animationSpec = tween()),
                exit = fadeOut(animationSpec = tween()),
            ) {
                RemoveSomeRow(
                    modifier =
                        Modifier.fillMaxHeight()
                            .wrapContentWidth()
                            .defaultPlaceholder(visible = state.showPlaceholders)
                            .appClickable(
                                onClick = {
                                    if (state.interactionsEnabled) {
                                        // This is gated by interactionsEnabled, the same as the
                                        // select-all toggle.
                                        actionHandler.dispatch(CartEvent.DeleteSelectedCartItems)
                                    }
                                },
                                enabled = true,
                            ),
                    state = state,
                )
            }
        }
        AppDivider()
    }
}

/**
 * The list and footer share one Box. The footer is drawn over the list's bottom edge, and the list
 * is padded by the footer's measured height so nothing stays hidden under it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CartContent(state: CartScreenState) {
    val actionHandler = LocalActionDispatcher.current

    val coroutineScope = rememberCoroutineScope()
    // The spinner shows while uiState is Refreshing. A pull dispatches CartEvent.Refresh, and the
    // indicator rests 90dp from the top while refreshing.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = state.uiState is UiState.Refreshing,
            onRefresh = { actionHandler.dispatch(CartEvent.Refresh) },
            refreshingOffset = 90.dp,
        )
    val listState = rememberLazyListState()
    // This starts at 0dp, so the list has no bottom padding until the footer's first layout pass
    // reports its size.
    var footerHeight by remember { mutableStateOf(0.dp) }

    // Consumes scroll effects and lets every other action pass through.
    val interceptor = remember {
        object : ActionDispatcherInterceptor {
            /**
             * Each remembered interceptor gets its own random id, so this one and the snack bar
             * interceptor never share an id.
             */
            override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

            override fun onAction(action: Action): Action? {
                when (action) {
                    is CartEffect.ScrollToPosition -> {
                        // animateScrollToItem suspends, so it runs in the composition's scope,
                        // which is cancelled when CartContent leaves composition.
                        coroutineScope.launch {
                            scrollToPosition(listState = listState, action = action)
                        }
                    }
                    else -> {
                        return action
                    }
                }

                return null
            }
        }
    }

    // The Unit key registers the interceptor once per entry into composition and removes it on
    // exit, so scroll effects are not consumed after the screen is gone.
    DisposableEffect(Unit) {
        actionHandler.addInterceptor(interceptor = interceptor)
        onDispose { actionHandler.removeInterceptor(interceptor = interceptor) }
    }

    Box(
        modifier =
            Modifier.layoutId(CartScreenLayoutId.MAIN_CONTENT).pullRefresh(pullRefreshState)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // For example, a cart with exactly one item shows no select-all bar.
            val showSelectAllBar = state.cartItems.size > 1

            if (showSelectAllBar) {
                SelectAllBar(state = state)
            }
            // weight(1f) gives the list all the height left below the select-all bar.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val spacing = LocalSuperSizes.current.spacing

                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(top = spacing.itemSpacing, bottom = footerHeight),
                ) {
                    // The header is list index 0, so cart item i sits at LazyColumn index i + 1.
                    // ScrollToPosition positions are used as LazyColumn indices, which count this
                    // header.
                    item { with(CartHeaderContent(state = state)) { Content() } }
                    // cartItemId must be unique across items, because LazyColumn rejects duplicate
                    // keys.
                    items(
                        items = state.cartItems,
                        key = { it.cartItemId },
                    ) { item ->
                        CartItemRow(item = item, actionHandler = actionHandler)
                    }
                }
            }
        }
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState,
        )
        val density = LocalDensity.current
        val spacing = LocalSuperSizes.current.spacing
        // The footer overlays the bottom of the Box with a gradient from transparent to the
        // background color. If it measures 72dp, the list's bottom padding becomes 72dp +
        // spacing_16 + cornerRadius.
        CartFooterComposable(
            modifier =
                Modifier.background(
                        brush =
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    LocalSuperColors.current.background.primary,
                                )
                            )
                    )
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned {
                        // Keeps the last list items scrollable above the footer.
                        footerHeight =
                            with(density) { it.size.height.toDp() } +
                                spacing.spacing_16 +
                                spacing.cornerRadius
                    }
                    .fillMaxWidth(),
            configurationState = state.purchaseButtonState,
            onClick = { actionHandler.dispatch(CartEvent.PurchaseButtonClicked) },
        )
    }
}

/**
 * An error state always shows only the retry view. Otherwise the content depends on whether
 * cartItems is empty.
 */
@Composable
fun CartScreen(state: CartScreenState) {
    val uiState = state.uiState

    ConstraintLayout(
        constraintSet =
            ConstraintSet {
                // These refs match the layoutId modifiers set in CartToolbar and on CartContent's
                // Box. Children without those ids, such as RetryButton and EmptyCart, get no
                // constraints from this set.
                val toolbar = createRefFor(CartScreenLayoutId.TOOLBAR_CONTENT)
                val mainContent = createRefFor(CartScreenLayoutId.MAIN_CONTENT)
                constrain(toolbar) { top.linkTo(parent.top) }
                constrain(mainContent) {
                    top.linkTo(toolbar.bottom)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints stretches the main content from the toolbar's bottom edge
                    // to the bottom of the parent.
                    height = Dimension.fillToConstraints
                }
            },
        modifier =
            Modifier.fillMaxSize().background(LocalSuperColors.current.background.primary),
    ) {
        // Error is checked before the item list, so an error replaces the cart even when items are
        // loaded.
        when (uiState) {
            is UiState.Error -> RetryButton()
            else -> {
                if (state.cartItems.isNotEmpty()) {
                    CartToolbar()
                    CartContent(state = state)
                } else {
                    // An empty cart offers one action, a NavigateAction to the "Products"
                    // destination.
                    EmptyCart(
                        actionCommand =
                            CommandAction(
                                label =
                                    stringResource(
                                        R.string.cart_screen_start_shopping_button_text
                                    ),
                                enabled = true,
                                action = NavigateAction(destination = "Products"),
                            ),
                    )
                }
            }
        }
        // This is placed outside the when, so the snack bar interceptor is registered in every
        // state, including error and empty.
        DisplayAlertSnackBarContent()
    }
}

@Composable
private fun CartToolbar() {
    showTopAppBar(
        modifier = Modifier.layoutId(CartScreenLayoutId.TOOLBAR_CONTENT),
        title = stringResource(R.string.dashboard_bottom_navigation_cart_text),
        showBackButton = false,
        centerTitle = true,
        showDivider = true,
    )
}

/**
 * Shows how many items are checked. For example, with four items of which two have productChecked
 * set, the label is formatted with 2.
 */
@Composable
private fun RemoveSomeRow(modifier: Modifier, state: CartScreenState) {
    Row(modifier = modifier.alpha(alpha = if (state.interactionsEnabled) 1.0f else 0.3f)) {
        Icon(
            painter = painterResource(R.drawable.ic_cart_delete),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalSuperColors.current.text.icon,
        )
        // The count is recomputed on each recomposition by scanning every cart item.
        val checkedItemsCount = state.cartItems.filter { it.productChecked }.size
        Text(
            modifier =
                Modifier.align(Alignment.CenterVertically)
                    .padding(start = LocalSuperSizes.current.spacing.iconSpacing),
            text = stringResource(R.string.cart_screen_remove_some, checkedItemsCount),
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.body,
        )
    }
}

/**
 * Draws nothing itself. Its only job is to keep the snack bar interceptor registered while it is
 * in composition.
 */
@Composable
private fun DisplayAlertSnackBarContent() {
    val coroutineScope = rememberCoroutineScope()
    val actionHandler = LocalActionDispatcher.current
    // The color is read here because onAction runs outside composition, where CompositionLocals
    // cannot be read.
    val alertSnackBarColor = LocalSuperColors.current.alert.primary

    // Consumes alert snack bar effects and lets every other action pass through.
    val interceptor = remember {
        object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

            override fun onAction(action: Action): Action? {
                when (action) {
                    is CartEffect.ShowAlertSnackBar -> {
                        coroutineScope.launch {
                            // The effect, the dispatcher and the color's packed bits (Color.value
                            // converted to Long) are passed to DisplayAlertSnackBarContinuation.
                            // Its result is then invoked with the launched coroutine's scope.
                            DisplayAlertSnackBarContinuation(
                                actionHandler,
                                action,
                                alertSnackBarColor.value.toLong(),
                            )(this)
                        }
                    }

                    else -> return action
                }

                return null
            }
        }
    }

    DisposableEffect(Unit) {
        actionHandler.addInterceptor(interceptor = interceptor)
        onDispose { actionHandler.removeInterceptor(interceptor = interceptor) }
    }
}

/**
 * Loads the URL with Coil, using the disk cache and a crossfade. The image is scaled to fill the
 * width.
 */
@Composable
internal fun RemoteImage(modifier: Modifier = Modifier, url: String) {
    AsyncImage(
        model =
            ImageRequest.Builder(LocalContext.current)
                .data(url)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * The primary action dispatches CartEvent.Refresh, the same event a pull-to-refresh sends. The
 * view is clipped with rounded top corners only.
 */
@Composable
private fun RetryButton() {
    val cornerRadius = LocalSuperSizes.current.spacing.cornerRadius
    ErrorState(
        modifier =
            Modifier.fillMaxSize()
                .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)),
        icon = 2131230861,
        primaryAction =
            CommandAction(
                label = stringResource(R.string.action_repeat),
                enabled = true,
                action = CartEvent.Refresh,
            ),
    )
}
