/*
 * Renders the petrol analytics screen from one PetrolAnalyticsScreenState and turns the user input
 * it handles into PetrolAction dispatches through LocalActionDispatcher. Screen places the
 * toolbar, the header (category filters, banner, switches) and the main list, empty or error
 * content with a ConstraintLayout; each child tags itself with a LayoutIds layoutId so the
 * constraint set can find it. State only flows down: retry, pull refresh and switch toggles go
 * back up as dispatched actions, and the result arrives as a new state on recomposition. Observers
 * and interceptors are attached in DisposableEffect blocks, so they start and stop with the
 * composables that create them.
 */
package app.lifecycle2

import app.ui.LayoutIds
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.launch
import petrol.state.LoadStatus
import petrol.state.NotificationStateModel
import petrol.state.PetrolAnalyticsScreenState
import app.petrol.actions.PetrolAction.FilterPetrolBySelfService
import app.petrol.actions.PetrolAction.LoadPetrolAnalytics
import app.petrol.actions.PetrolAction.PetrolAnalyticsNotification
import app.petrol.actions.PetrolAction
import filters.CategoryFilter
import app.ui.action2.CommandAction
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui.BodyContentInterceptor
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui.DisplayAlertSnackBarContentInterceptor
import app.ui.action2.LocalActionDispatcher
import app.banner3.Banner
import app.product.ProductSection
import petrol.analytics.mapper.toUiItem
import app.theme.sizes.SuperTheme
import refresh.RefreshIndicator
import components.showTopAppBar
import app.ui.errorstate.ErrorState
import app.selfservice.EmptySelfServiceContent
import app.ui.extensions.shimmer

@Composable
fun Screen(state: PetrolAnalyticsScreenState) {
    val actionDispatcher = LocalActionDispatcher.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed only on lifecycleOwner, so a new LifecycleDispatcher is registered when the owner
    // changes, and onDispose detaches the old one so it does not stay attached to a lifecycle the
    // screen no longer uses.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleDispatcher(actionDispatcher)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(SuperTheme.colors.background.primary),
        // Places the toolbar on top, the header below it and the main or error content below that
        constraintSet = ConstraintSet {
            val toolbar = createRefFor(LayoutIds.TOOLBAR_CONTENT)
            val header = createRefFor(LayoutIds.HEADER_CONTENT)
            val main = createRefFor(LayoutIds.MAIN_CONTENT)
            val error = createRefFor(LayoutIds.ERROR_CONTENT)

            constrain(toolbar) {
                top.linkTo(parent.top)
            }
            constrain(header) {
                top.linkTo(toolbar.bottom)
            }
            // The main slot stretches from the header's bottom to the parent's bottom, so the list
            // or the empty content gets whatever height the toolbar and header leave.
            constrain(main) {
                top.linkTo(header.bottom)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            }
            // The error slot starts right under the toolbar because the header is not composed in
            // the error state, so there is nothing between them.
            constrain(error) {
                top.linkTo(toolbar.bottom)
                bottom.linkTo(parent.bottom)
            }
        }
    ) {
        Toolbar(showActions = !state.isSelectionMode, showBackButton = state.showBackButton)
        // An error state replaces both the header and the main content; only the toolbar and the
        // alert snackbar host stay.
        if (state.uiState is UiState.Error) {
            ErrorContent()
        } else {
            // An empty item list takes the MAIN_CONTENT slot instead of the list, so the
            // constraints for main apply to it unchanged.
            if (state.data.petrolItems.isEmpty()) {
                EmptySelfServiceContent(
                    modifier = Modifier.layoutId(LayoutIds.MAIN_CONTENT)
                )
            } else {
                BodyContent(state = state)
            }

            // Composed after the body so it draws above it where they overlap; its position comes
            // from the constraint set, not from this order.
            Content(state = state)
        }
        // Composed in both branches, so alert actions are still intercepted while the error
        // content is shown.
        DisplayAlertSnackBarContent()
    }
}

@Composable
fun DisplayAlertSnackBarContent() {
    val coroutineScope = rememberCoroutineScope()
    val actionDispatcher = LocalActionDispatcher.current
    val backgroundColor = SuperTheme.colors.error.primary
    val message = stringResource(id = R.string.error_alert)
    // Shows the error snackbar when an alert action passes through the dispatcher; it runs in this
    // composition's scope, so a pending dispatch is cancelled once this composable leaves the screen.
    val interceptor = remember(actionDispatcher, message, backgroundColor) {
        DisplayAlertSnackBarContentInterceptor(coroutineScope, actionDispatcher, message, backgroundColor)
    }
    // The second argument serves as the effect body; keying on the interceptor disposes and reruns
    // the effect whenever remember produces a new interceptor (a new dispatcher, message or
    // color).
    DisposableEffect(interceptor, AlertSnackBarInterceptorEffect(actionDispatcher, interceptor))
}

@Composable
fun Content(modifier: Modifier = Modifier, state: PetrolAnalyticsScreenState) {
    val actionDispatcher = LocalActionDispatcher.current
    val data = state.data
    Column(
        modifier = modifier
            .layoutId(LayoutIds.HEADER_CONTENT)
            .padding(vertical = SuperTheme.sizes.spacing.small),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium)
    ) {
        ItemList(uiState = state.uiState, items = data.categoryFilters)
        // The banner is hidden in selection mode and when there is none; a tap opens its link, its
        // close removes it (ManageBanner).
        if (!state.isSelectionMode && data.banner != null) {
            Banner(
                modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.medium),
                configurationState = data.banner,
                onBannerClicked = LinkTypeHandler(state, actionDispatcher),
                onRemoveActionClicked = ReloadAction(state, actionDispatcher),
            )
        }

        // isLoading uses an equality check against UiState.Loading, so only that state shimmers
        // the switches; Refreshing leaves them interactive-looking.
        FilterSection(
            modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.medium),
            uiState = state.uiState,
            loadStatus = state.notificationState,
            notificationIsChecked = data.notification.notificationState,
            petrolKey = state.petrolKey,
            selfServiceIsChecked = state.selfServiceIsChecked,
            isLoading = state.uiState == UiState.Loading,
            isSelectionMode = state.isSelectionMode,
        )
    }
}

@Composable
fun Toolbar(showActions: Boolean, showBackButton: Boolean) {
    showTopAppBar(
        modifier = Modifier.layoutId(LayoutIds.TOOLBAR_CONTENT),
        title = stringResource(id = R.string.petrol_analytics_screen_title),
        showBackButton = showBackButton,
    )
}

@Composable
fun ErrorContent() {
    // Retry dispatches the same LoadPetrolAnalytics action as pull-to-refresh, so both paths go
    // through one load.
    ErrorState(
        modifier = Modifier.layoutId(LayoutIds.ERROR_CONTENT),
        icon = R.drawable.ic_wifi_off,
        primaryAction = CommandAction(
            label = stringResource(R.string.action_repeat),
            enabled = true,
            action = LoadPetrolAnalytics
        )
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BodyContent(modifier: Modifier = Modifier, state: PetrolAnalyticsScreenState) {
    val actionDispatcher = LocalActionDispatcher.current
    // The indicator's refreshing flag comes from the state, not from the gesture: after onRefresh
    // dispatches the load, it keeps spinning until the state turns to UiState.Refreshing and stops
    // once it leaves it; refreshingOffset sets how far down it rests meanwhile.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.uiState is UiState.Refreshing,
        onRefresh = { actionDispatcher.dispatch(LoadPetrolAnalytics) },
        refreshingOffset = 90.dp
    )
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Scrolls the list to the position the view model asks for (the best price, after the
    // self-service filter is switched off)
    val scrollInterceptor = remember(listState) { BodyContentInterceptor(coroutineScope, listState) }
    // Keyed on the interceptor, which is itself keyed on listState, so the effect is rebuilt only
    // when a new list state is created.
    DisposableEffect(scrollInterceptor, InterceptorEffect(actionDispatcher, scrollInterceptor))

    Box(
        modifier = modifier
            .layoutId(LayoutIds.MAIN_CONTENT)
            .padding(horizontal = SuperTheme.sizes.spacing.medium)
            .pullRefresh(pullRefreshState)
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(bottom = SuperTheme.sizes.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each item is mapped to its UI model on every composition of that row, and its click
            // handler gets the item together with the whole screen state.
            items(state.data.petrolItems) { item ->
                ProductSection(
                    configurationState = item.toUiItem(),
                    onClick = StatisticsNavigationAction(state, actionDispatcher, item),
                )
            }
        }
        // Drawn inside the same Box after the list, so it overlays the list's top centre rather
        // than pushing it down.
        RefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState,
            refreshing = state.uiState is UiState.Refreshing
        )
    }
}

@Composable
fun LastUpdateText(modifier: Modifier = Modifier, date: String) {
    // The date string is inserted as-is into the resource template; any formatting must already be
    // done by the caller.
    Text(
        text = stringResource(id = R.string.petrol_analytics_screen_last_update_date, date),
        modifier = modifier,
        color = SuperTheme.colors.text.secondary,
        style = SuperTheme.typography.bodyText2
    )
}

@Composable
fun FilterSection(
    modifier: Modifier = Modifier,
    uiState: UiState,
    loadStatus: LoadStatus,
    notificationIsChecked: Boolean,
    petrolKey: String,
    selfServiceIsChecked: Boolean,
    isLoading: Boolean,
    isSelectionMode: Boolean
) {
    val actionDispatcher = LocalActionDispatcher.current
    Box(modifier = modifier.fillMaxWidth()) {
        // In selection mode the notification switch is removed entirely, leaving only the
        // self-service switch.
        if (!isSelectionMode) {
            SwitchRow(
                modifier = Modifier.align(Alignment.CenterStart),
                checked = notificationIsChecked,
                text = stringResource(id = R.string.petrol_analytics_screen_notification_text),
                isLoading = isLoading,
                onCheckedChange = {
                    if (uiState is UiState.OK && loadStatus == LoadStatus.OK) {
                        // Reached only when the screen is UiState.OK and the notification load
                        // status is OK; with any other LoadStatus, the tap is dropped, and since
                        // checked comes from notificationIsChecked the switch stays in its old
                        // position.
                        actionDispatcher.dispatch(
                            PetrolAnalyticsNotification(NotificationStateModel(petrolKey, it))
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.width(SuperTheme.sizes.spacing.medium))
        }

        // When it is the only switch it moves to the start, so it does not sit alone at the end of
        // the row.
        SwitchRow(
            modifier = Modifier.align(if (!isSelectionMode) Alignment.CenterEnd else Alignment.CenterStart),
            checked = selfServiceIsChecked,
            text = stringResource(id = R.string.petrol_analytics_screen_self_care_price_filter_text),
            isLoading = isLoading,
            onCheckedChange = {
                if (uiState is UiState.OK) {
                    // Unlike the notification switch, this only requires uiState to be OK; the
                    // argument is the requested new checked value, and the switch moves only once
                    // the state reflects it.
                    actionDispatcher.dispatch(FilterPetrolBySelfService(it))
                }
            }
        )
    }
}

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    isLoading: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The shimmer covers the whole row, switch and label together, while isLoading is true.
    Row(
        modifier = modifier.shimmer(
            visible = isLoading,
            shape = RoundedCornerShape(SuperTheme.sizes.corners.medium)
        ),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered so the switch's press and focus interactions survive recomposition of this
        // row.
        val interactionSource = remember { MutableInteractionSource() }
        // A non-null thumbContent makes the Material 3 switch draw the thumb at its full size in
        // both checked and unchecked states; the empty lambda adds nothing inside it.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            thumbContent = {},
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = SuperTheme.colors.accent.primary,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = SuperTheme.colors.stroke.primary,
                uncheckedBorderColor = SuperTheme.colors.stroke.primary,
            ),
            interactionSource = interactionSource
        )
        Text(
            text = text,
            color = SuperTheme.colors.text.secondary,
            style = SuperTheme.typography.bodyText2
        )
    }
}

@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    uiState: UiState,
    items: List<CategoryFilter>
) {
    val actionDispatcher = LocalActionDispatcher.current
    // Category filters scroll horizontally, with padding at both ends so the first and last card
    // do not touch the screen edge.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = SuperTheme.sizes.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dispatcher is read once in ItemList and passed down, and every card also receives
        // the current uiState.
        items(items) { item ->
            ItemCard(item = item, uiState = uiState, actionDispatcher = actionDispatcher)
        }
    }
}
