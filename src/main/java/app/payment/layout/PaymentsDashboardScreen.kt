/*
 * Builds a Compose payments dashboard in which DashboardScreen collects the view model's state and
 * hands each snapshot to Content. Content pins a search box to the top with a ConstraintLayout and
 * gives all remaining height to a pull-to-refresh area that hosts GroupsBoxContent. Body stacks
 * ActionBar, then one of three views chosen from melsaRix and melsaRixState, then a divider. User
 * intents leave these composables only as dispatches through LocalActionHandler, and both the pull
 * gesture and the retry button send MerchantEvent.Refresh.
 */
package app.payment.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.dashboard.vm.PaymentsDashboardScreenViewModel
import app.ui.action2.LocalActionHandler
import app.ui.action2.Action
import app.ui2.ButtonIcon
import app.actions.ButtonSize
import app.actions.OutlinedActionButton
import app.payments.groups.EmptyState
import placement.IconPlacement as IconPosition
import app.actions.OutlinedActionButton as OutlinedModelButton
import app.search.box.SearchBoxComponent
import app.ui.components.AppDivider as Separator
import app.ui.extensions.shimmer
import app.textfield.AmountText
import app.ui.errorstate.ErrorStateContent
import app.theme.sizes.SuperTheme
import app.ui2.ButtonIcon as IconModel
import app.ui2.OutlinedButtonModel
import features.payments.dashboard.PaymentsDashboardScreenState
import java.util.Locale
import app.merchants.MerchantEvent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Content(state: PaymentsDashboardScreenState) {
    val actionHandler = LocalActionHandler.current
    val density = LocalDensity.current
    // The large spacing is passed to GroupsBoxContent as its raw value, a Float counted in dp, not
    // as a Dp.
    val spacing = SuperTheme.sizes.spacing.large
    // GroupsBoxContent writes here the space left below its header.
    val offsetState = remember { mutableStateOf(0.dp) }

    // The indicator reports refreshing only while melsaRixState equals UiState.Refreshing, so
    // after a pull it stays shown until the state moves on. While refreshing it rests 90dp below
    // the top of the area.
    val pullRefreshState = rememberPullRefreshState(
        state.melsaRixState == UiState.Refreshing,
        {
            actionHandler.dispatch(MerchantEvent.Refresh)
        },
        refreshingOffset = 90.dp,
    )
    // The search box takes the full width at the top. The main content runs from the search box's
    // bottom to the parent's bottom, and because both its sizes are fillToConstraints it takes
    // exactly the space left rather than its measured size.
    val constraintSet = ConstraintSet {
        val searchContent = createRefFor(PaymentsDashboardLayoutId.SEARCH_CONTENT)
        val mainContent = createRefFor(PaymentsDashboardLayoutId.MAIN_CONTENT)
        constrain(searchContent) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
        constrain(mainContent) {
            top.linkTo(searchContent.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(SuperTheme.colors.background.primary),
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .layoutId(PaymentsDashboardLayoutId.MAIN_CONTENT)
                .pullRefresh(pullRefreshState, true),
        ) {
            // The list is GroupsBoxContent: the header Body, then the create buttons and the categories
            // (or their retry view), with the pull-refresh indicator drawn over it.
            GroupsBoxContent(pullRefreshState, state, density, spacing.value, offsetState, actionHandler)
        }
        // On this screen the box keeps no query: it always receives an empty string, and edits go
        // to a no-op callback.
        SearchBoxComponent(
            modifier = Modifier.layoutId(PaymentsDashboardLayoutId.SEARCH_CONTENT),
            query = "",
            onQueryChanged = {},
            showClearButton = false,
            requestFocus = false,
            searchType = SearchType.PAYMENTS,
        )
    }
}

@Composable
fun DashboardScreen(
    model: PaymentsDashboardScreenViewModel = hiltViewModel(),
) {
    // Each new value emitted by _uiState recomposes Content with that snapshot.
    val state by model._uiState.collectAsState()

    Content(state = state)
}

@Composable
fun ActionBar(
    areFinancesAvailable: Boolean,
    rightActionClicked: () -> Unit,
    state: PaymentsDashboardScreenState,
) {
    // The title and the optional debt amount sit at the start. The weighted Spacer takes the free
    // width and pushes the text button to the end.
    Row(
        modifier = Modifier
            .padding(horizontal = SuperTheme.sizes.spacing.large),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
    ) {
        // Uppercasing with Locale.ROOT keeps the title's casing independent of the device
        // language.
        val title = stringResource(R.string.payments_dashboard_screen_title).uppercase(Locale.ROOT)

        Text(
            text = title,
            modifier = Modifier.shimmer(state.isRefreshing, CircleShape),
            color = SuperTheme.colors.text.secondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SuperTheme.typography.label,
        )
        // The amount is shown only when totalDebt is non-null, and its isDebt flag is passed on to
        // AmountText for display.
        state.totalDebt?.let {
            AmountText(
                Modifier.shimmer(state.isRefreshing, CircleShape),
                it.displayText,
                it.isDebt,
            )
        }
        Spacer(
            modifier = Modifier
                .weight(1f, true)
        )

        // The button can be tapped only when areFinancesAvailable is true. Even then, a tap is
        // dropped while isRefreshing is true.
        TextButton(
            onClick = {
                if (!state.isRefreshing) rightActionClicked()
            },
            enabled = areFinancesAvailable,
            colors = ButtonDefaults.textButtonColors(
                contentColor = SuperTheme.colors.accent.primary,
                disabledContentColor = SuperTheme.colors.accent.secondary.copy(
                    alpha = if (!areFinancesAvailable) 0.4f else 1f,
                ),
            ),
        ) {
            Text(
                stringResource(R.string.payments_dashboard_screen_all_text_button),
                modifier = Modifier.shimmer(state.isRefreshing, CircleShape),
                style = SuperTheme.typography.label,
            )
        }
    }
}

/**
 * Lays out two outlined buttons of equal width, since each has weight 1f, and each is 40dp tall.
 */
@Composable
fun CreateActions(areFinancesAvailable: Boolean) {
    val actionDispatcher = LocalActionHandler.current

    Row(
        modifier = Modifier
            .padding(
                start = SuperTheme.sizes.spacing.large,
                top = SuperTheme.sizes.spacing.medium,
                end = SuperTheme.sizes.spacing.large,
                bottom = SuperTheme.sizes.spacing.small,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedActionButton(
            modifier = Modifier
                .height(40.dp)
                .weight(1f, true)
                .shimmer(areFinancesAvailable, CircleShape),
            size = ButtonSize.Small,
            shape = RoundedCornerShape(70),
            text = stringResource(R.string.payments_dashboard_screen_create_template),
            icon = ButtonIcon(
                R.drawable.ic_increase,
                IconPosition.Left,
            ),
            contentPadding = PaddingValues(end = SuperTheme.sizes.spacing.small),
            onClick = CreateMerchantNavigation(actionDispatcher, false),
        )
        // This button takes its text, icon, colours and corner radius from an OutlinedButtonModel
        // instead of separate parameters.
        OutlinedModelButton(
            modifier = Modifier
                .height(40.dp)
                .weight(1f, true)
                .shimmer(areFinancesAvailable, CircleShape)
                .height(40.dp),
            configurationState = OutlinedButtonModel(
                text = stringResource(R.string.payments_dashboard_screen_create_group),
                textColor = SuperTheme.colors.accent.primary,
                textStyle = SuperTheme.typography.body,
                icon = IconModel(
                    R.drawable.ic_list,
                    SuperTheme.colors.accent.primary,
                    SuperTheme.sizes.components.icon,
                ),
                backgroundColor = SuperTheme.colors.background.primary,
                borderColor = SuperTheme.colors.accent.primary,
                cornerRadius = SuperTheme.sizes.cornerRadius.medium,
            ),
            onActionClicked = CreateGroupNavigation(actionDispatcher, false),
        )
    }
}

@Composable
fun Body(
    state: PaymentsDashboardScreenState,
) {
    val actionDispatcher = LocalActionHandler.current

    Column {
        // The "all" button is enabled only when the list has items and the state is not an error,
        // and tapping it opens the groups screen.
        ActionBar(
            state.melsaRix.isNotEmpty() && state.melsaRixState !is UiState.Error,
            OpenGroupsScreenAction(actionDispatcher),
            state
        )

        // EmptyState is shown only when the list is empty and the state is OK or Refreshing. Any
        // Error state shows the retry view, even if old items are still present. Everything else
        // goes to the LazyRow, including an empty list in some other state, which gives a row with
        // no items.
        if (state.melsaRix.isEmpty() &&
            (state.melsaRixState == UiState.OK || state.melsaRixState == UiState.Refreshing)
        )
            EmptyState(state.melsaRixState)
        else if (state.melsaRixState is UiState.Error)
            // Retry sends the same MerchantEvent.Refresh that a pull does, so both paths share one
            // reload route.
            ErrorStateContent(onActionClicked = { actionDispatcher.dispatch(MerchantEvent.Refresh) })
        else
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = SuperTheme.sizes.spacing.large,
                    vertical = SuperTheme.sizes.spacing.medium,
                ),
                horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
            ) {
                // The row's items come from GroupsLazyRowContent, which receives the whole state
                // and the dispatcher.
                GroupsLazyRowContent(state, actionDispatcher)
            }

        // The divider is drawn below whichever of the three views was chosen.
        Separator(
            modifier = Modifier
                .padding(horizontal = SuperTheme.sizes.spacing.large)
        )
    }
}
