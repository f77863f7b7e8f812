/*
 * Draws the group details screen. A ConstraintLayout holds the toolbar, a paged list of templates
 * with a select-all row, a pay bar, and the loader, empty and error views, and the view model's
 * state decides which of them appear. Taps, pulls and scrolling to the end never change state
 * here; each one dispatches an action through LocalActionDispatcher. GroupDetailsScreenComponent
 * collects the state and passes it to MainContent, which hands flags on to SelectAllSection. A
 * GenericException error replaces the body with a retry view, while any other error keeps the
 * content and shows a snackbar from a LaunchedEffect.
 */
package app.groupdetails.ui

import app.ui.LayoutIds
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.action2.CommandAction as ButtonData
import action.GroupDetailsScreenAction
import app.ui.action2.ShowAlertSnackBarAction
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.actionbar.commandActionBar as BottomActionButton
import app.ui.components.SuperCheckbox
import components.PendingIndicator
import stateviews.ConnectionErrorView
import app.core.errors.GenericException
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel
import text.links.containsGeorgian
import groupdetails.GroupDetailsScreenState
import groupdetails.isPartiallySelected
import groupdetails.isPayEnabled
import groupdetails.isSelectionPending
import app.ui.extensions.noRippleClickable
import app.ui.extensions.shimmer
import numbers.isEqualTo
import pay.action.PayAction
import stateviews.EmptyStateView
import app.ui.action2.LocalActionDispatcher
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography
import app.ui.LoadingIndicator
import components.showTopAppBar as ShowTopAppBar
import app.ui.components.AppDivider as SuperDivider
import app.ui.PullRefreshIndicator as SuperPullRefreshIndicator
import java.math.BigDecimal

@Composable
fun GroupDetailsScreenComponent(
    model: GroupDetailsScreenViewModel = hiltViewModel()
) {
    val actionDispatcher = LocalActionDispatcher.current
    val state by model.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val uiState = state.uiState
    // These are read during composition because stringResource and the theme locals are
    // composable, and the LaunchedEffect below can't read them from its coroutine.
    val errorMsg = stringResource(ge.tnet.superapp.R.string.error_alert)
    val red = LocalSuperColors.current.error.primary

    // Interaction source for handling clicks
    val interactionSource = remember { MutableInteractionSource() }

    // While this flag is true, the pay bar is left out, the centered loader is hidden and the
    // select-all row shimmers, so the list's bottom constraint must follow the same flag.
    val isMockedDataDisplayed = state.isMockedDataDisplayed
    // Each child joins these constraints by passing one of the LayoutIds values to
    // Modifier.layoutId.
    ConstraintLayout(
        constraintSet = ConstraintSet {
            val toolbarRef = createRefFor(LayoutIds.TOOLBAR_CONTENT)
            val mainRef = createRefFor(LayoutIds.MAIN_CONTENT)
            val bottomRef = createRefFor(LayoutIds.BOTTOM_CONTENT)
            val emptyRef = createRefFor(LayoutIds.EMPTY_CONTENT)
            val loaderRef = createRefFor(LayoutIds.LOADER_CONTENT)

            constrain(toolbarRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            constrain(bottomRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            // Both dimensions are fillToConstraints, so the list gets a bounded height between the
            // toolbar and either the pay bar or the screen bottom.
            constrain(mainRef) {
                top.linkTo(toolbarRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Without the pay button the list reaches the bottom of the screen
                if (isMockedDataDisplayed) {
                    bottom.linkTo(parent.bottom)
                } else {
                    bottom.linkTo(bottomRef.top)
                }
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            // The empty and error views run from the toolbar to the screen bottom and ignore the
            // pay bar.
            constrain(emptyRef) {
                top.linkTo(toolbarRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            // The loader is centered on the whole layout and drawn over whatever content is also
            // composed.
            constrain(loaderRef) {
                centerTo(parent)
            }
        },
        modifier = Modifier.fillMaxSize().navigationBarsPadding()
            .background(LocalSuperColors.current.background.primary)
            .clickable(
                indication = null,
                interactionSource = interactionSource
            ) { focusManager.clearFocus(true) }
    ) {
        // Only a GenericException swaps the body for the retry view, and the toolbar isn't
        // composed in that branch. Retry dispatches Reload.
        if (state.uiState is UiState.Error && (state.uiState as UiState.Error).throwable is GenericException) {
            Box(
                modifier = Modifier.layoutId(LayoutIds.EMPTY_CONTENT)
            ) {
                ConnectionErrorView(onRetry = { actionDispatcher.dispatch(GroupDetailsScreenAction.Reload) })
            }
        } else {
            val title = state.groupName
            val toolbarUiState = state.uiState
            GroupDetailsToolbar(
                title = title,
                isManageEnabled = !(toolbarUiState is UiState.Error && toolbarUiState.throwable is GenericException) &&
                    toolbarUiState !is UiState.Loading
            )
            // The empty view needs both an empty list and an OK state. An empty list while
            // loading, refreshing or after a non-generic error still goes to MainContent.
            if (state.templatesList.isEmpty() && state.uiState is UiState.OK) {
                EmptyContent()
            } else {
                MainContent(state)
            }
        }
        // With mocked data the shimmer marks loading instead, so the centered loader is skipped.
        if (state.uiState is UiState.Loading && !state.isMockedDataDisplayed) {
            LoadingIndicator(modifier = Modifier.layoutId(LayoutIds.LOADER_CONTENT))
        }
    }

    // Keyed on uiState, so each new state value shows at most one snackbar. The server message is
    // shown only when containsGeorgian accepts it; otherwise, or when the message is null, the
    // generic error_alert text is used.
    LaunchedEffect(uiState) {
        if (uiState is UiState.Error && uiState.throwable !is GenericException) {
            val description = if (containsGeorgian(uiState.throwable.message)) {
                uiState.throwable.message ?: errorMsg
            } else {
                errorMsg
            }
            actionDispatcher.dispatch(
                ShowAlertSnackBarAction(
                    data = AlertSnackBarData(
                        id = System.currentTimeMillis().toString(),
                        title = description,
                        icon = ge.tnet.superapp.R.drawable.ic_alert,
                        type = AlertSnackBarType.ERROR,
                        backgroundColor = red,
                    )
                )
            )
        }
    }
}

/**
 * The select-all row. While isLoading is true, the icon is drawn but its taps do nothing, and the
 * label shimmers.
 */
@Composable
fun SelectAllSection(
    isSelected: Boolean,
    isPending: Boolean,
    isLoading: Boolean,
    isPartiallySelected: Boolean,
) {
    val actionDispatcher = LocalActionDispatcher.current
    val focusManager = LocalFocusManager.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalSuperDimensions.current.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While selection is pending, a spinner replaces the checkbox. A tap on it sends
        // ToggleSelectAll(false), the same action a checkbox tap sends when not everything is
        // selected.
        if (isPending) {
            PendingIndicator(
                Modifier
                    .size(LocalSuperDimensions.current.sizes.icon)
                    .noRippleClickable({
                        if (!isLoading) {
                            focusManager.clearFocus()
                            actionDispatcher.dispatch(GroupDetailsScreenAction.ToggleSelectAll(false))
                        }
                    }, true)
            )
        } else {
            // A tap while all are selected deselects them all; otherwise it selects all.
            val onToggle = {
                if (!isLoading) {
                    focusManager.clearFocus()
                    actionDispatcher.dispatch(GroupDetailsScreenAction.ToggleSelectAll(isSelected))
                }
            }
            // The checkbox modifier and onCheckedChange both call onToggle. The box shows checked
            // even for a partial selection; for example, with 2 of 5 selected it is checked, and a
            // tap sends ToggleSelectAll(false).
            SuperCheckbox(
                Modifier
                    .size(LocalSuperDimensions.current.sizes.icon)
                    .noRippleClickable(onToggle, true),
                checked = isSelected || isPartiallySelected,
                checkedColor = LocalSuperColors.current.text.primary,
                uncheckedColor = LocalSuperColors.current.text.secondary,
                onCheckedChange = { onToggle() },
            )
        }
        Text(
            text = stringResource(ge.tnet.superapp.R.string.group_details_screen_select_all_template),
            modifier = Modifier.shimmer(isLoading),
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.body,
        )
        SuperDivider()
    }
}

/**
 * Shows the pull-to-refresh list with the select-all row as item 0 and one row per template, and
 * below it the pay bar when real data is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainContent(state: GroupDetailsScreenState) {
    val actionDispatcher = LocalActionDispatcher.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // True once the end of the list is visible
    val shouldLoadMore = remember(state.templatesList) {
        derivedStateOf {
            // When no item is visible, the index falls back to 0.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            state.templatesList.isNotEmpty() && lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Paging is requested only while the state says more pages exist, once each time the end is
    // reached or a page arrives while the end is still shown.
    val loadMoreNow = shouldLoadMore.value && state.canLoadMore
    // Refresh is used both for the next page and for pull-to-refresh. Because state.page is a key,
    // the effect restarts and asks again after each new page while the end is still in view.
    LaunchedEffect(loadMoreNow, state.page) {
        if (loadMoreNow) {
            actionDispatcher.dispatch(GroupDetailsScreenAction.Refresh)
        }
    }
    // Only the Refreshing state drives the pull indicator's spinner. Loading does not.
    val isRefreshing = state.uiState == UiState.Refreshing
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { actionDispatcher.dispatch(GroupDetailsScreenAction.Refresh) },
        refreshThreshold = 90.dp,
        refreshingOffset = 90.dp,
    )
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState, true)
            .layoutId(LayoutIds.MAIN_CONTENT)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = LocalSuperDimensions.current.spacing.screenPadding),
            state = listState,
            contentPadding = PaddingValues(
                top = LocalSuperDimensions.current.spacing.small,
                bottom = LocalSuperDimensions.current.spacing.medium
            ),
            verticalArrangement = Arrangement.spacedBy(LocalSuperDimensions.current.spacing.small),
        ) {
            item {
                SelectAllSection(
                    isSelected = state.isAllSelected,
                    isPending = state.isSelectionPending,
                    isLoading = state.isMockedDataDisplayed,
                    isPartiallySelected = state.isPartiallySelected,
                )
            }
            items(state.templatesList) { template ->
                GroupTemplateItem(template, focusRequester, actionDispatcher, focusManager)
            }
        }
        SuperPullRefreshIndicator(Modifier.align(Alignment.TopCenter), pullRefreshState)
    }
    if (!state.isMockedDataDisplayed) {
        val totalAmount = state.amount
        // A zero total gives the plain Pay label. Any other total, such as 12.50, fills the format
        // argument of button_pay_with_amount.
        val buttonText = if (totalAmount.isEqualTo(BigDecimal.ZERO)) {
            stringResource(ge.tnet.superapp.R.string.button_pay)
        } else {
            stringResource(ge.tnet.superapp.R.string.button_pay_with_amount, totalAmount)
        }
        BottomActionButton(
            Modifier.layoutId(LayoutIds.BOTTOM_CONTENT),
            ButtonData(buttonText, state.isPayEnabled, PayAction.Pay(false)),
        )
    }
}

/**
 * The empty view's button dispatches OpenOptionsMenu, the same action as the toolbar's Manage tap,
 * and it is always enabled.
 */
@Composable
fun EmptyContent() {
    EmptyStateView(
        modifier = Modifier.layoutId(LayoutIds.EMPTY_CONTENT),
        iconRes = ge.tnet.superapp.R.drawable.ic_list_of_templates,
        titleRes = ge.tnet.superapp.R.string.group_details_screen_group_is_empty_title,
        descriptionRes = ge.tnet.superapp.R.string.group_details_screen_group_is_empty_desc,
        action = ButtonData(
            stringResource(ge.tnet.superapp.R.string.group_details_screen_manage_group_text),
            true,
            GroupDetailsScreenAction.OpenOptionsMenu
        ),
    )
}

@Composable
fun GroupDetailsToolbar(title: String, isManageEnabled: Boolean) {
    val actionDispatcher = LocalActionDispatcher.current
    ShowTopAppBar(
        modifier = Modifier.layoutId(LayoutIds.TOOLBAR_CONTENT),
        title = title,
        showBackButton = true,
        loginTitle = stringResource(ge.tnet.superapp.R.string.button_manage),
        onLoginClick = { if (isManageEnabled) actionDispatcher.dispatch(GroupDetailsScreenAction.OpenOptionsMenu) },
        centerTitle = true,
    )
}
