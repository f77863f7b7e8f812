/*
 * Draws the group and template debt list: it collects the view model's state and turns each
 * UiState into a toolbar plus a list, empty view, error view or snackbar, with a bottom Continue
 * button and an overlay loader. Children are placed by one ConstraintLayout through shared layout
 * ids, so each child must carry the matching Modifier.layoutId. Data flows down from the collected
 * state into MelsaRixList, which emits SelectAllRow and then a GroupItem per entry. The shown code
 * reads only the view model's state; every user event, including refresh, retry, check, amount
 * input and navigation, is dispatched as an action through the dispatcher from ActionHandlerLocal.
 */
package groups.templates.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.groups.optionsmenu.OptionsMenuNavigation
import app.ui.LayoutIds as MelsaRixLayoutId
import app.ui.action2.ActionDispatcher as ActionHandler
import app.ui.action2.CommandAction as ButtonModel
import app.ui.action2.LocalActionDispatcher as ActionHandlerLocal
import app.ui.action2.NavigateAction
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.actionbar.commandActionBar as BottomButton
import app.ui.checkbox.NeutralCheckBox
import app.ui.components.AppDivider
import app.ui.extensions.noRippleClickable
import components.showTopAppBar as AppToolbar
import app.ui.LoadingIndicator as Loader
import refresh.RefreshIndicator
import app.core.errors.GenericException
import extensions.debtColor
import extensions.isMoneyInfoEnabled
import extensions.maxAmount
import extensions.minAmount
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.isEnabled
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.isInputError
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.isEnabled
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.isInputError
import items.GroupDebtItem
import java.math.BigDecimal
import kotlinx.coroutines.launch
import melsarix.MelsaRixAction
import numbers.isEqualTo
import pay.action.PayAction
import stateviews.ConnectionErrorView
import stateviews.EmptyStateView
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppDimensions
import app.theme.sizes.LocalAppTypography
import uistate.GroupsAndTemplatesUiState

/**
 * Reads state only from the view model; all user events leave through the dispatcher taken from
 * the composition local.
 */
@Composable
fun MelsaRixScreen(
    viewModel: MelsaRixScreenViewModel = hiltViewModel()
) {
    // Recomposes the whole screen on every new state emission.
    val state by viewModel.state.collectAsState()
    val actionHandler: ActionHandler = ActionHandlerLocal.current
    val focusManager = LocalFocusManager.current

    // Refreshing counts as loading too, so during a pull-to-refresh the list keeps the full height
    // down to the parent bottom.
    val isLoading = state.state == UiState.Loading || state.state == UiState.Refreshing

    // A tap on any empty area clears focus, which ends editing in the amount fields;
    // clearFocus(false) does not force it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(LocalAppColors.current.background.primary)
            .noRippleClickable(onClick = { focusManager.clearFocus(false) }, enabled = true),
        // While loading, the list takes the space otherwise left to the continue button
        constraintSet = ConstraintSet {
            // Refs are matched to children by id, so renaming a layoutId below without changing it
            // here leaves that child unconstrained.
            val toolbar = createRefFor(MelsaRixLayoutId.TOOLBAR_CONTENT)
            val mainContent = createRefFor(MelsaRixLayoutId.MAIN_CONTENT)
            val emptyContent = createRefFor(MelsaRixLayoutId.EMPTY_CONTENT)
            val bottomContent = createRefFor(MelsaRixLayoutId.BOTTOM_CONTENT)
            val loaderContent = createRefFor(MelsaRixLayoutId.LOADER_CONTENT)

            constrain(toolbar) {
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
            // fillToConstraints makes the list take exactly the gap between toolbar and its bottom
            // anchor, which lets the LazyColumn scroll inside it.
            constrain(mainContent) {
                top.linkTo(toolbar.bottom)
                bottom.linkTo(if (isLoading) parent.bottom else bottomContent.top)
                height = Dimension.fillToConstraints
            }
            // Shared by EmptyStateView and ConnectionErrorView; they sit in different branches, so
            // they never compete for this slot.
            constrain(emptyContent) {
                top.linkTo(toolbar.bottom)
                bottom.linkTo(parent.bottom)
            }
            // Only the bottom edge is linked, so the button keeps its own width and horizontal
            // placement.
            constrain(bottomContent) {
                bottom.linkTo(parent.bottom)
            }
            // The loader is emitted after the list and button, so it draws on top of them, centred
            // in the whole screen.
            constrain(loaderContent) {
                centerTo(parent)
            }
        }
    ) {
        // loginTitle and onLoginClick carry the Add button; inclusive = true removes the matched
        // options menu entry along with everything above it before navigating.
        AppToolbar(
            modifier = Modifier.layoutId(MelsaRixLayoutId.TOOLBAR_CONTENT),
            title = stringResource(R.string.groups_and_templates_screen_title),
            showBackButton = true,
            // Add opens the list's options (create a template or a group), once: a second tap replaces it.
            loginTitle = stringResource(R.string.button_add),
            onLoginClick = {
                actionHandler.dispatch(
                    NavigateAction(
                        OptionsMenuNavigation.buildRoute(OptionsMenuModeType.GROUPS_AND_TEMPLATES),
                        popUpToRoute = "ManageGroupAndTemplateOptionsMenuScreen?modeType={modeType}",
                        inclusive = true
                    )
                )
            },
            showDivider = true
        )

        // Binding stateModel lets the Error branch read its throwable without a cast.
        when (val stateModel = state.state) {
            // The list is shown with any groups already in state, and its rows and select-all get
            // the loading treatment; no Continue button is drawn.
            UiState.Loading -> {
                MelsaRixList(
                    state = state,
                    items = state.groups,
                    isLoading = true
                )
            }

            // In OK state an empty groups list shows only the empty view; otherwise list, button
            // and optional loader are shown together.
            UiState.OK -> {
                if (state.groups.isEmpty()) {
                    EmptyStateView(
                        modifier = Modifier.layoutId(MelsaRixLayoutId.EMPTY_CONTENT),
                        titleRes = R.string.groups_and_templates_empty_screen_title,
                        descriptionRes = R.string.groups_and_templates_empty_screen_desc,
                        iconRes = R.drawable.ic_list_of_templates,
                        action = null
                    )
                } else {
                    MelsaRixList(
                        state = state,
                        items = state.groups,
                        isLoading = false
                    )
                    // Continue pays the checked templates (PayAction.Pay, as the add-card result repeats it).
                    BottomButton(
                        modifier = Modifier.layoutId(MelsaRixLayoutId.BOTTOM_CONTENT),
                        action = ButtonModel(
                            stringResource(R.string.button_continue),
                            state.isContinueEnabled,
                            PayAction.Pay(false)
                        )
                    )
                    // The loader overlays the list and button without replacing them.
                    if (state.showLoader) {
                        Loader(
                            modifier = Modifier.layoutId(MelsaRixLayoutId.LOADER_CONTENT)
                        )
                    }
                }
            }

            is UiState.Error -> {
                // A GenericException gets the full retry view, which dispatches GetData; any other
                // error only raises a snackbar and leaves the body empty apart from the toolbar.
                if (stateModel.throwable is GenericException) {
                    ConnectionErrorView(
                        modifier = Modifier.layoutId(MelsaRixLayoutId.EMPTY_CONTENT),
                        onRetry = { actionHandler.dispatch(MelsaRixAction.GetData) }
                    )
                } else {
                    // Read outside LaunchedEffect because composition locals and stringResource
                    // can only be read during composition.
                    val errorColor = LocalAppColors.current.error.primary
                    val errorMessage = stringResource(R.string.error_alert)
                    // Keyed on the error instance, so recompositions with the same error do not
                    // show the snackbar again; a new Error object shows it once more. The message
                    // falls back to the generic text when the throwable has none, and the
                    // millisecond time gives each snackbar its own id.
                    LaunchedEffect(stateModel) {
                        actionHandler.dispatch(
                            ShowAlertSnackBarAction(
                                data = AlertSnackBarData(
                                    id = System.currentTimeMillis().toString(),
                                    title = stateModel.throwable.message ?: errorMessage,
                                    icon = R.drawable.ic_alert,
                                    type = AlertSnackBarType.ERROR,
                                    backgroundColor = errorColor,
                                )
                            )
                        )
                    }
                }
            }

            // Same layout as Loading; here MelsaRixList also sees Refreshing and keeps its refresh
            // indicator spinning.
            UiState.Refreshing -> {
                MelsaRixList(
                    state = state,
                    items = state.groups,
                    isLoading = true
                )
            }

            // LoadingMore and any other state draw nothing but the toolbar.
            UiState.LoadingMore -> {}

            else -> {}
        }
    }
}

/**
 * Draws one template as an inner row (isInnerItem = true) under its parent item, whose
 * isExpandable it reuses.
 */
@Composable
fun TemplatesListItem(
    templatesListItem: TemplatesListStateModel,
    item: MelsaRixStateModel,
    isMultiSelectMode: Boolean,
    isLast: Boolean
) {
    val actionHandler = ActionHandlerLocal.current

    // When money info is enabled the server's debt string is shown, otherwise the user's input.
    // The colour is error for a debt, muted when the debt parses to zero (for example "0.00" gives
    // 0.0) and accent otherwise. The row is flagged as an error only when the input is invalid and
    // equals zero. Checking dispatches with no group and the TEMPLATE type.
    GroupDebtItem(
        enabled = templatesListItem.isEnabled,
        imageUrl = templatesListItem.image?.url.orEmpty(),
        isInnerItem = true,
        title = templatesListItem.title,
        abonentCode = templatesListItem.abonentCode,
        type = templatesListItem.type,
        debt = if (templatesListItem.additionalData.isMoneyInfoEnabled())
            templatesListItem.debt.debt
        else
            templatesListItem.inputDebt.toString(),
        amount = debtColor(
            debtModel = templatesListItem.debt,
            newAmount = templatesListItem.inputDebt
        ),
        debtModel = templatesListItem.debt,
        color = if (templatesListItem.debt.isDebt) LocalAppColors.current.error.primary
        else if (templatesListItem.debt.debt.toDouble() == 0.0) LocalAppColors.current.text.muted
        else LocalAppColors.current.text.accent,
        expandable = item.isExpandable,
        isLastItem = isLast,
        state = templatesListItem.state,
        isSelected = isMultiSelectMode,
        isMoneyInfoEnabled = templatesListItem.additionalData.isMoneyInfoEnabled(),
        isError = templatesListItem.isInputError && templatesListItem.inputDebt.isEqualTo(
            BigDecimal.ZERO
        ),
        onCheckClick = {
            actionHandler.dispatch(
                MelsaRixAction.ChangeItemState(null, templatesListItem.id, GroupAndTemplateType.TEMPLATE, templatesListItem.state)
            )
        },
        hasPending = templatesListItem.additionalData?.pending != null,
        onInfoClick = {
            actionHandler.dispatch(
                MelsaRixAction.DebtInputErrorClicked(minAmount(templatesListItem.additionalData), maxAmount(templatesListItem.additionalData))
            )
        },
        onExpandClick = {},
        onAmountChange = { amount ->
            actionHandler.dispatch(MelsaRixAction.DebtInputChanged(false, GroupAndTemplateType.TEMPLATE, amount, templatesListItem.id))
        },
        onAmountFocusChange = {},
        onItemClick = OpenManageTemplateLambda(actionHandler, templatesListItem)
    )
}

/**
 * Wraps the list in pull-to-refresh; isLoading disables select-all and is passed to each row as
 * its isSelected flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MelsaRixList(
    state: GroupsAndTemplatesUiState,
    items: List<MelsaRixStateModel>,
    isLoading: Boolean
) {
    val actionHandler = ActionHandlerLocal.current
    // The indicator follows the state, so it stops only when the view model leaves Refreshing
    // after handling PullRefresh.
    val isRefreshing = state.state == UiState.Refreshing
    // The pull must reach 90dp to trigger, and the indicator then rests 90dp down while
    // refreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { actionHandler.dispatch(MelsaRixAction.PullRefresh) },
        refreshThreshold = 90.dp,
        refreshingOffset = 90.dp
    )
    // Kept so expand clicks can scroll the list from a coroutine.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // This Box, not the LazyColumn, carries the MAIN_CONTENT id, so it is what the constraints
    // size.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState, true)
            .layoutId(MelsaRixLayoutId.MAIN_CONTENT)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = LocalAppDimensions.current.spacing.medium),
            state = listState,
            contentPadding = PaddingValues(
                top = LocalAppDimensions.current.spacing.large,
                bottom = LocalAppDimensions.current.spacing.extraLarge
            )
        ) {
            // The select-all row occupies list position 0, shifting every group down by one.
            item {
                SelectAllRow(
                    state = state,
                    isSelectAllEnabled = !isLoading,
                    onSelectAllClick = { actionHandler.dispatch(MelsaRixAction.ChangeItemStateReset) }
                )
            }
            // Because of that shift, group index 2 sits at list position 3, hence
            // animateScrollToItem(index + 1) on expand.
            itemsIndexed(items) { index, item ->
                GroupItem(
                    isLoading = isLoading,
                    item = item,
                    onExpandClick = {
                        coroutineScope.launch { listState.animateScrollToItem(index + 1) }
                    }
                )
                // With three groups lastIndex is 2, so only the third skips the line but still
                // keeps the spacing.
                Divider(isConfirm = index == items.lastIndex)
            }
        }

        // Emitted after the list so it draws above it at the top centre.
        RefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState,
            refreshing = isRefreshing
        )
    }
}

/**
 * Draws one top-level row, either a group or a template, from its state model.
 */
@Composable
fun GroupItem(
    isLoading: Boolean,
    item: MelsaRixStateModel,
    onExpandClick: () -> Unit
) {
    val actionHandler = ActionHandlerLocal.current

    // Expansion is turned off for this row, and it is never treated as the last item.
    GroupDebtItem(
        enabled = item.isEnabled(),
        imageUrl = item.image?.url.orEmpty(),
        isInnerItem = false,
        title = item.title,
        abonentCode = item.abonentCode,
        type = item.type,
        debt = if (item.additionalData.isMoneyInfoEnabled()) {
            // With money info enabled the server's debt string is shown unchanged. Otherwise the
            // input is shown, and a positive group input gets a leading minus, so 12.5 becomes
            // "-12.5".
            item.debt.debt
        } else if (item.inputDebt > BigDecimal.ZERO && item.type == GroupAndTemplateType.GROUP) {
            "-${item.inputDebt}"
        } else {
            // Zero, negative or template input is printed as BigDecimal.toString gives it.
            item.inputDebt.toString()
        },
        amount = debtColor(
            debtModel = item.debt,
            newAmount = item.inputDebt
        ),
        debtModel = item.debt,
        color = debtColor(
            debtModel = item.debt,
            newAmount = item.inputDebt,
            type = item.type
        ),
        expandable = false,
        isLastItem = false,
        closeExpandableWindow = item.closeExpandableWindow,
        state = item.state,
        isSelected = isLoading,
        isVehicle = item.isVehicle,
        isMoneyInfoEnabled = item.additionalData.isMoneyInfoEnabled(),
        isError = item.isInputError(),
        onCheckClick = {
            actionHandler.dispatch(
                MelsaRixAction.ChangeItemState(if (item.type == GroupAndTemplateType.GROUP) item else null, item.id, item.type, item.state)
            )
        },
        hasPending = item.pending,
        onInfoClick = { OpenGroupDetailsHandler(actionHandler, item).invoke() },
        onExpandClick = onExpandClick,
        onAmountChange = { amount ->
            actionHandler.dispatch(MelsaRixAction.DebtInputChanged(false, item.type, amount, item.id))
        },
        onAmountFocusChange = {},
        onItemClick = { GroupItemActionHandler(item, actionHandler).invoke() },
        onPendingClick = { OpenPendingDialogHandler(actionHandler).invoke() }
    )
}

/**
 * Draws the select-all checkbox with its label and arrow; tapping the box calls onSelectAllClick,
 * which dispatches ChangeItemStateReset.
 */
@Composable
fun SelectAllRow(
    state: GroupsAndTemplatesUiState,
    isSelectAllEnabled: Boolean,
    onSelectAllClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(bottom = LocalAppDimensions.current.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Vehicle items are ignored, so a list of only vehicles, or an empty list, leaves the
        // checkbox disabled.
        val areSelectableItemsEnabled =
            state.groups.filter { !it.isVehicle }
                .any { it.isEnabled() }

        // The checkbox shows its loading look while select-all is not allowed, that is while the
        // list is loading.
        NeutralCheckBox(
            enabled = areSelectableItemsEnabled,
            state = state.selectAllState,
            loading = !isSelectAllEnabled,
            onClick = onSelectAllClick
        )

        Spacer(modifier = Modifier.width(LocalAppDimensions.current.spacing.small))

        val text = stringResource(R.string.group_details_screen_select_all_template)

        // The label is dimmed to 40% opacity while select-all is not allowed.
        Text(
            text = text,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text.secondary,
            modifier = Modifier.alpha(if (isSelectAllEnabled) 1f else 0.4f)
        )

        Spacer(modifier = Modifier.width(LocalAppDimensions.current.spacing.small))

        // contentDescription null makes accessibility services skip this decorative arrow.
        Icon(painterResource(R.drawable.ic_right_arrow_grey), contentDescription = null)
    }
}

/**
 * A fixed-height spacer between rows that draws a line at its top unless it follows the last row.
 */
@Composable
fun Divider(isConfirm: Boolean) {
    Box(modifier = Modifier.fillMaxWidth().height(LocalAppDimensions.current.spacing.large)) {
        if (isConfirm.not()) AppDivider(Modifier.align(Alignment.TopCenter))
    }
}
