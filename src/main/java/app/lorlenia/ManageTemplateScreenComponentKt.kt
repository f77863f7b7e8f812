/*
 * Lays out the template management screen as a constraint layout with a toolbar on top, a command
 * bar at the bottom and a pull-to-refresh list filling the space between. ManageTemplateScreen
 * reads one state object and decides which parts to emit. The toolbar, content and bottom button
 * each tag themselves with a layout id so the shared constraint set can place them. Loading, error
 * and success states add a loading bar or launch snack-bar effects keyed on the UI state, so each
 * effect restarts only when that state changes. User input leaves the screen as actions sent
 * through the local action dispatcher.
 */
package app.lorlenia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.groups.optionsmenu.OptionsMenuNavigation
import app.lorlenia.util.hasTemplateContent
import app.templatescreen.ManageTemplateScreenState
import app.ui.PullRefreshIndicator as AppPullRefreshIndicator
import app.debt.ui.ConnectionErrorScreen
import app.ui.LoadingBar
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppDimensions
import app.ui.action2.NavigateAction
import app.ui.action2.ToolbarItem
import components.showTopAppBar
import app.ui.action2.CommandAction
import app.ui.actionbar.commandActionBar
import app.ui.topbar.TopBarAction
import editgroup2.GroupsAction
import app.ui.action2.LocalActionDispatcher
import app.ui.extensions.noRippleClickable
import formatting.formatAmount
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import java.math.BigDecimal

/**
 * The dispatcher and focus manager are read once here because the effects and the click handler
 * below need them outside composable scope.
 */
@Composable
fun ManageTemplateScreen(state: ManageTemplateScreenState) {
    val actionDispatcher = LocalActionDispatcher.current
    val focusManager = LocalFocusManager.current
    // A tap that no child consumes clears focus with force set to false, and noRippleClickable
    // keeps that tap from showing a ripple.
    val modifier = Modifier
        .fillMaxSize()
        .background(LocalAppColors.current.background.primary)
        .noRippleClickable(onClick = { focusManager.clearFocus(false) }, enabled = true)
    // Toolbar on top, bottom button at the bottom, main content fills the space between
    val constraintSet = ConstraintSet {
        val toolbarRef = createRefFor(ManageTemplateLayoutId.TOOLBAR_CONTENT)
        val mainContentRef = createRefFor(ManageTemplateLayoutId.MAIN_CONTENT)
        val bottomContentRef = createRefFor(ManageTemplateLayoutId.BOTTOM_CONTENT)
        constrain(toolbarRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
        // Linking top to the toolbar's bottom and bottom to the button's top, with
        // fillToConstraints height, makes the main area take exactly the height left between the
        // two bars.
        constrain(mainContentRef) {
            top.linkTo(toolbarRef.bottom)
            bottom.linkTo(bottomContentRef.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        constrain(bottomContentRef) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
    ConstraintLayout(constraintSet = constraintSet, modifier = modifier) {
        // When hasTemplateContent is true, only the connection error screen is placed in the main
        // slot, given the same PullRefresh action that the list's pull dispatches; the toolbar and
        // bottom button are not emitted.
        if (hasTemplateContent(state)) {
            Box(modifier = Modifier.layoutId(ManageTemplateLayoutId.MAIN_CONTENT)) {
                ConnectionErrorScreen(GroupsAction.PullRefresh)
            }
        } else {
            val mode = state.mode
            // Inside this branch hasTemplateContent is false, so the VIEW_FROM_SEARCH clause
            // reduces to the mode check: the four view modes show the Manage item and every other
            // mode hides it.
            val isManageVisible = mode == ManageTemplateModeType.VIEW || mode == ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES || mode == ManageTemplateModeType.VIEW_FROM_GROUP || (mode == ManageTemplateModeType.VIEW_FROM_SEARCH && !hasTemplateContent(state))
            ManageTemplateToolbar(state.title, isManageVisible)
            ManageTemplateContent(state)
            ManageTemplateBottomButton(state.isValidToProceed, mode, state.debtValue)
        }
        val uiState = state.state
        // The loading bar is suppressed while isMockedDataDisplayed is true, even when the UI
        // state is Loading.
        if (uiState is UiState.Loading && !state.isMockedDataDisplayed) {
            LoadingBar()
        }
        // The error snack bar needs a non-empty message and never fires while the connection error
        // screen is shown; keying on uiState shows it once per new error state rather than on
        // every recomposition.
        if (uiState is UiState.Error && state.errorMessage.isNotEmpty() && !hasTemplateContent(state)) {
            // The color is read during composition because composition locals cannot be read
            // inside the effect's coroutine.
            val errorColor = LocalAppColors.current.alert.primary
            LaunchedEffect(uiState) {
                ErrorSnackBarEffect(actionDispatcher, state, errorColor)
            }
        }
        // Strings and color are resolved here and passed in, since stringResource cannot be called
        // from the suspend effect.
        val successTitle = stringResource(R.string.manage_template_success_title)
        val successDescription = stringResource(R.string.manage_template_success_desc)
        val changesSavedTitle = stringResource(R.string.manage_template_changes_saved)
        val successColor = LocalAppColors.current.success.primary
        // This effect restarts on every uiState change in both branches; SuccessSnackBarEffect
        // checks showAlertSnackBar itself before showing anything.
        LaunchedEffect(uiState) {
            SuccessSnackBarEffect(state, actionDispatcher, successTitle, changesSavedTitle, successDescription, successColor)
        }
    }
}

/**
 * Create modes label the button Create, edit modes Save, and every other mode falls to a pay
 * label. The amount appears only when isValidToProceed; for example, a debt of 12.5 becomes the
 * double 12.5 passed to formatAmount and inserted into the pay-with-amount string.
 */
@Composable
fun ManageTemplateBottomButton(isValidToProceed: Boolean, mode: ManageTemplateModeType, amount: BigDecimal) {
    val modifier = Modifier.layoutId(ManageTemplateLayoutId.BOTTOM_CONTENT)
    val buttonText = when (mode) {
        ManageTemplateModeType.CREATE -> stringResource(R.string.button_create)
        ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES -> stringResource(R.string.button_create)
        ManageTemplateModeType.EDIT -> stringResource(R.string.button_save)
        ManageTemplateModeType.CREATE_FROM_GROUP -> stringResource(R.string.button_create)
        ManageTemplateModeType.EDIT_FROM_GROUP -> stringResource(R.string.button_save)
        ManageTemplateModeType.EDIT_FROM_SEARCH -> stringResource(R.string.button_save)
        ManageTemplateModeType.EDIT_FROM_GROUPS_AND_TEMPLATES -> stringResource(R.string.button_save)
        else -> if (isValidToProceed) {
            stringResource(R.string.manage_template_pay_with_amount, formatAmount(amount.toDouble()))
        } else {
            stringResource(R.string.manage_template_pay)
        }
    }
    // The same isValidToProceed flag and the ActionButtonClicked action are passed for every mode,
    // so only the label differs between create, save and pay.
    commandActionBar(
        modifier = modifier,
        action = CommandAction(buttonText, isValidToProceed, TopBarAction.ActionButtonClicked)
    )
}

/**
 * Titles are resolved here because LorleNiaContent builds list items outside composable scope and
 * receives them as plain strings.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManageTemplateContent(state: ManageTemplateScreenState) {
    val actionDispatcher = LocalActionDispatcher.current
    val templateNameTitle = stringResource(R.string.manage_template_name)
    val selectGroupTitle = stringResource(R.string.manage_template_select_group)
    val focusManager = LocalFocusManager.current
    // The indicator spins only while state.state equals UiState.Refreshing. A pull clears focus
    // first, then dispatches PullRefresh, and the spinner rests 90 dp from the top while
    // refreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.state == UiState.Refreshing,
        onRefresh = {
            focusManager.clearFocus()
            actionDispatcher.dispatch(GroupsAction.PullRefresh)
        },
        refreshingOffset = 90.dp
    )
    val mode = state.mode
    // Pull to refresh is only available while viewing a template
    val isViewMode = mode == ManageTemplateModeType.VIEW || mode == ManageTemplateModeType.VIEW_FROM_GROUP || mode == ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES || mode == ManageTemplateModeType.VIEW_FROM_SEARCH
    // The layout id sits on this Box, so the constraint set sizes the Box and the list fills it.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState, isViewMode)
            .layoutId(ManageTemplateLayoutId.MAIN_CONTENT)
    ) {
        val contentPadding = LocalAppDimensions.current.spacing.contentPadding
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background.primary),
            contentPadding = PaddingValues(contentPadding, contentPadding, contentPadding, contentPadding),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing.itemSpacing)
        ) {
            // LorleNiaContent returns a function that is invoked with this LazyListScope to add
            // the list items.
            LorleNiaContent(state, actionDispatcher, templateNameTitle, selectGroupTitle, focusManager).invoke(this)
        }
        // Declared after the list inside the same Box, so it draws on top of the items, centered
        // at the top edge.
        AppPullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState
        )
    }
}

/**
 * Tapping the Manage item navigates to the options menu route built for TEMPLATE mode, with
 * singleTop set on the navigation action.
 */
@Composable
fun ManageTemplateToolbar(title: String, isManageVisible: Boolean) {
    val modifier = Modifier.layoutId(ManageTemplateLayoutId.TOOLBAR_CONTENT)
    val manageItem = if (isManageVisible) {
        val manageTitle = stringResource(R.string.button_manage)
        val optionsMenuRoute = OptionsMenuNavigation.buildRoute(OptionsMenuModeType.TEMPLATE)
        val navigateAction = NavigateAction(
            destination = optionsMenuRoute,
            singleTop = true
        )
        ToolbarItem.Text(manageTitle, true, navigateAction)
    } else {
        null
    }
    // The manage item, or null when hidden, is passed as closeClickAction alongside the title and
    // back button.
    showTopAppBar(
        modifier = modifier,
        title = title,
        showBackButton = true,
        closeClickAction = manageItem
    )
}
