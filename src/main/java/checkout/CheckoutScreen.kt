/*
 * Builds the checkout screen from the view model's collected state inside a ConstraintLayout whose
 * constraint set is derived from the current UiState. Each recomposition passes the same
 * CheckoutScreenState to a toolbar title, a pull-to-refresh content area and, unless the state is
 * an error, a bottom payment bar. User actions leave through the ActionDispatcher taken from the
 * composition local, not through direct view model calls.
 */
package checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import refresh.RefreshIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.LoadingBar
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import checkout.event.CheckoutInputEvent
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel
import ge.tnet.superapp.features.payment.gpay.GPayAction as GooglePayEvent
import app.checkout.CheckoutScreenState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.action2.ActionDispatcher
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher as LocalAppHandler
import app.ui.errorstate.ErrorState
import commandbar.CommandActionBar
import timer.TimerDuration as TimerState

@Composable
fun CheckoutScreen(model: CheckoutScreenViewModel = viewModel()) {
    val state by model.uiState.collectAsState()
    val modifier = Modifier
        .fillMaxSize()
        .background(LocalSuperColors.current.background.primary)
    val uiState = state.uiState
    // The constraint set depends on uiState and is recreated on every recomposition, so the layout
    // can differ between loading, error and normal states.
    val constraintSet = ConstraintSet { checkoutConstraints(uiState) }

    ConstraintLayout(constraintSet = constraintSet, modifier = modifier) {
        ToolbarTitle(state.title)
        CheckoutContent(state)
        // In the error state the pay bar is left out entirely, so no pay action is offered while
        // the error view is shown.
        if (state.uiState !is UiState.Error) {
            PaymentButton(
                state.fullAmount,
                state.isMockedDataDisplayed,
                state.isGooglePay,
                state.canPay,
                state.timerDuration,
            )
        }
        // Loading is added last so the bar is placed over the other children; it is shown
        // alongside the content, not instead of it.
        if (state.uiState is UiState.Loading) {
            LoadingBar()
        }
    }
}


@Composable
fun ToolbarTitle(
    title: String,
) {
    CardComposables(
        modifier = Modifier.layoutId(StringFormats.TOOLBAR_CONTENT),
        title = title,
    )
}

@Composable
fun CheckoutContent(
    state: CheckoutScreenState,
) {
    val eventHandler: ActionDispatcher = LocalAppHandler.current
    // The pull-refresh state reads this flag, so the indicator keeps spinning until the view model
    // leaves UiState.Refreshing; the pull itself only dispatches Refresh.
    val refreshing = state.uiState is UiState.Refreshing
    // A pull past 90dp triggers the refresh, and the indicator rests at the same 90dp offset while
    // refreshing.
    val refreshState = rememberPullRefreshState(
        refreshing,
        { eventHandler.dispatch(CheckoutInputEvent.Refresh) },
        refreshingOffset = 90.dp,
        refreshThreshold = 90.dp
    )
    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(refreshState)
            .layoutId(StringFormats.MAIN_CONTENT)
    ) {
        // An error replaces the whole list; the description falls back to a generic resource when
        // errorMessage is null.
        if (state.uiState is UiState.Error) {
            ErrorState(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(id = R.string.error_alert),
                description = state.errorMessage ?: stringResource(id = R.string.payments_error_state_desc),
                primaryAction = CommandAction(
                    label = stringResource(id = R.string.action_repeat),
                    enabled = true,
                    action = CheckoutInputEvent.Retry
                ),
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .background(LocalSuperColors.current.background.secondary)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
            ) {
                item { ListHeader(state, eventHandler) }

                if (state.inputs.isNotEmpty()) {
                    items(
                        state.inputs,
                        key = { group -> group.map { it.type }.toString() },
                        contentType = { "input" },
                    ) { InputItemRow(it, state) }
                }

                if (state.departureItems.isNotEmpty()) {
                    items(
                        state.departureItems,
                        key = { it.id },
                        contentType = { "departure" },
                    ) { DepartureItemRow(it, state) }
                }

                if (state.products.isNotEmpty()) {
                    items(
                        state.products,
                        key = { it.id },
                        contentType = { "product" },
                    ) { ProductItemRow(it, state) }
                }

                if (state.details.isNotEmpty()) {
                    items(
                        state.details,
                        key = ItemIdSelector,
                        contentType = { "detail" },
                    ) { CheckoutItemsRow(it, state) }
                }
            }
        }

        // Placed after the list inside the Box so it draws over the top centre of the content, in
        // both the error and list cases.
        RefreshIndicator(
            Modifier.align(Alignment.TopCenter),
            refreshState,
            refreshing = refreshing,
        )
    }
}

@Composable
fun PaymentButton(
    widthStr: String,
    isMocked: Boolean,
    isGooglePay: Boolean,
    canPay: Boolean,
    timerDuration: TimerState?,
) {
    // Mocked data gives an empty label while the bar shows loading; an empty widthStr gives the
    // plain pay text, and any other value, e.g. "25.00", becomes the format argument of the
    // summary action string.
    val title = when {
        isMocked -> ""
        widthStr.isEmpty() -> stringResource(id = R.string.button_pay)
        else -> {
            stringResource(id = R.string.payment_summary_screen_payment_action, widthStr)
        }
    }
    // Google Pay sends its own LoadPayment action instead of the checkout Pay event; either one is
    // enabled only when canPay is true.
    val gummy = if (isGooglePay) GooglePayEvent.LoadPayment else CheckoutInputEvent.Pay

    CommandActionBar(
        modifier = Modifier.layoutId(StringFormats.BOTTOM_CONTENT),
        action = CommandAction(
            label = title, enabled = canPay, action = gummy
        ),
        loading = isMocked,
        gpay = isGooglePay,
        trailingContent = if (timerDuration != null) {
            { PaymentTimer(timer = timerDuration) }
        } else {
            // Without a timer no trailing slot is passed at all, rather than an empty composable.
            null
        },
    )
}
