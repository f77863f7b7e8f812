/*
 * These composables build the railway dashboard screen. screenContent places a toolbar, the main
 * content and an invisible snackbar hook in a ConstraintLayout. Each child is tied to
 * DestinationPickerConstraints by its ComponentType layoutId. mainContent wraps a pull-to-refresh
 * box that chooses loading, error or list content from state.uiState. On top of that box it adds
 * the destination picker and a full-screen spinner, each only when its state flag asks for it.
 * Pulling down and the error screen's retry both go through RefreshAction, so both start the same
 * presenter command.
 */
package railway.dashboard.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import features.norreVio.ui.RegisterInterceptorEffect
import ge.tnet.superapp.features.railway.dashboard.ui.SnackBarInterceptor
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.args.RailwayDashboardArgs
import app.ui.PullRefreshIndicator
import app.ui.Spinner
import components.showTopAppBar
import app.railway.destinationpicker.DestinationPickerScreen
import app.ui.errorstate.ErrorStateContent
import app.ui.extensions.clickable
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import app.ui.LoadingIndicator
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.ActionNavigateBackTo
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import app.railway.search.RailwaySearchContract
import app.railway.search.RailwaySearchContract.State as SearchState
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalSuperSizes
/**
 * The list items come from DashboardLazyListBuilder, which gets the state, the presenter and the
 * action dispatcher taken from composition. Items are spaced by the theme's medium spacing, with
 * large padding below the last one.
 */
@Composable fun okContent(state: SearchState, presenter: RailwaySearchContract) {
    val eventSink = LocalActionDispatcher.current
    LazyColumn(
        modifier = Modifier.background(LocalAppColors.current.background.screen).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        contentPadding = PaddingValues(bottom = LocalSuperSizes.current.spacing.large),
        content = DashboardLazyListBuilder(state, eventSink, presenter),
    )
}

/**
 * The error state has rounded top corners of the theme's medium spacing. Its always-enabled repeat
 * button runs RefreshAction, the same command the pull gesture uses.
 */
@Composable fun errorContent(presenter: RailwaySearchContract) =
    ErrorStateContent(icon = R.drawable.ic_error,
        modifier = Modifier.fillMaxSize().clip(
            RoundedCornerShape(
                topStart = LocalSuperSizes.current.spacing.medium,
                topEnd = LocalSuperSizes.current.spacing.medium
            )
        ),
        onActionClicked = RefreshAction(presenter),
        primaryLabel = stringResource(R.string.action_repeat),
        primaryEnabled = true,
    )

/**
 * A tap anywhere on the layout that no child consumes runs SetExpandedAction.
 */
@Composable fun screenContent(screen: RailwaySearchContract, state: SearchState) {
    (LocalFocusManager.current).let { focusManager ->
        ConstraintLayout(
            // tapping outside of an input drops the focus
            modifier = Modifier.fillMaxSize()
                .clickable(SetExpandedAction(focusManager), true)
                .background(LocalAppColors.current.background.screen),
            constraintSet = ConstraintSet(DestinationPickerConstraints),
        ) {
            // This cast requires screen.args to be a RailwayDashboardArgs; any other type throws
            // ClassCastException while composing.
            toolbar((screen.args as RailwayDashboardArgs).showBackButton)
            mainContent(screen, state)
            SnackBarContent()
        }
    }
}
/**
 * The refresh indicator stays shown exactly while uiState is Refreshing, and it rests 90dp from
 * the top during a refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable fun mainContent(
    presenter: RailwaySearchContract,
    state: SearchState,
) {
    (rememberPullRefreshState(
        refreshing = state.uiState is UiState.Refreshing,
        onRefresh = RefreshAction(presenter),
        refreshingOffset = 90.dp
    )).let { pullState ->
        Box(Modifier.layoutId(ComponentType.MAIN_CONTENT).pullRefresh(pullState, true)) {
            // Loading and Refreshing both show the centered indicator, so the list is hidden
            // during a pull refresh. Any uiState not listed leaves the box empty apart from the
            // pull indicator.
            when (state.uiState) {
                UiState.Loading,
                UiState.Refreshing -> LoadingIndicator(Modifier.align(Alignment.Center))
                is UiState.Error -> errorContent(presenter)
                UiState.OK -> okContent(state, presenter)
                else -> {}
            }
            // The pull indicator is emitted after the content, so it is drawn above it.
            PullRefreshIndicator(Modifier.align(Alignment.TopCenter), pullState)
        }

        // The picker is composed only while isVisible is true, so it leaves composition when it is
        // hidden.
        if (state.destinationPickerState.isVisible) DestinationPickerScreen(Modifier.layoutId(ComponentType.DESTINATION_PICKER), presenter)
        // displayLoader may be null; only an explicit true shows the spinner.
        if (state.displayLoader == true) Spinner(Modifier.fillMaxSize())
    }
}
/**
 * The bar is displayed only when showBackButton is true, and its navigation icon dispatches a back
 * navigation to "Home".
 */
@Composable
fun toolbar(showBackButton: Boolean) {
    showTopAppBar(
        modifier = Modifier.layoutId(ComponentType.TOOLBAR_CONTENT), title = stringResource(R.string.railway_dashboard_title),
        displayToolbar = showBackButton, showDivider = true, navigationIcon =
            ActionNavigateBackTo("Home"), containerColor = LocalAppColors.current.background.screen,
    )
}

/**
 * Emits no UI of its own. It registers a SnackBarInterceptor on the current dispatcher, with this
 * composition's coroutine scope and the primary accent color.
 */
@Composable fun SnackBarContent() {
    val dispatcher = LocalActionDispatcher.current
    val scope = rememberCoroutineScope()
    val color = LocalAppColors.current.accent.primary
    // The app's snackbar host (the screen container) shows each caught message while the screen is on.
    DisposableEffect(dispatcher) {
        // The function built by RegisterInterceptorEffect is applied to this effect scope, and its
        // result is the dispose handle Compose runs when the key changes or the content leaves.
        RegisterInterceptorEffect(dispatcher, SnackBarInterceptor(scope, dispatcher, color))(this)
    }
}
