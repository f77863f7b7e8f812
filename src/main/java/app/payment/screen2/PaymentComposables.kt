/*
 * Builds the payment screen from view-model state: a toolbar, a scrolling list of services and
 * input steps, and a continue button. Each child is tagged with a BoxLayout layout id, and
 * ScreenConstraintSet places the children by those ids. PaymentScreen collects the state flow and
 * hands slices of it to each child. ServiceList builds its rows through PaymentListContent and
 * scrolls when the number of steps changes. The continue button sends a GetNextStep event, and a
 * loading bar is shown while the state is loading.
 */
package app.payment.screen2

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.hilt.navigation.compose.hiltViewModel
import app.payment.services.ServiceEvent as PaymentScreenAction
import app.payments.state.PaymentScreenState
import app.ui.action2.CommandAction
import app.ui.actionbar.commandActionBar
import app.ui.LoadingBar
import components.showTopAppBar
import app.ui.action2.LocalActionDispatcher
import app.ui.extensions.noRippleClickable
import app.theme.sizes.LocalAppColors
import theme.LocalAppDimens
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.payment.vm.PaymentScreenViewModel

@Composable
internal fun PaymentScreen(model: PaymentScreenViewModel = hiltViewModel()) {
    // collectAsState recomposes this layout on every new state emission.
    val state by model.uiStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    // Toolbar, list and button are matched to ScreenConstraintSet through their BoxLayout layout
    // ids.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            // Tapping outside an input field drops the keyboard focus.
            .noRippleClickable({ focusManager.clearFocus(true) }, true)
            .background(LocalAppColors.current.background.primary),
        constraintSet = ConstraintSet(ScreenConstraintSet)
    ) {
        Toolbar(title = state.title)
        ServiceList(state)
        ContinueButton(state.validToProceed)
        // LoadingBar is emitted last, so it is drawn above the other children while loading.
        if (state.state is UiState.Loading)
            LoadingBar()
    }
}

@Composable
fun ContinueButton(isValidToProceed: Boolean) {
    // The button dispatches GetNextStep and is disabled while the state is not valid to proceed.
    commandActionBar(
        Modifier.layoutId(BoxLayout.BOTTOM_CONTENT),
        CommandAction(
            stringResource(R.string.button_continue),
            enabled = isValidToProceed,
            PaymentScreenAction.GetNextStep
        ),
        additionalContent = {}
    )
}

@Composable
fun ServiceList(
    state: PaymentScreenState,
    navBarInset: Dp = LocalAppDimens.current.spacing.navBarInset
) {
    val callbacks = LocalActionDispatcher.current
    val listState = rememberLazyListState()
    // The inset is converted to pixels because animateScrollBy takes a pixel distance.
    val navBarInsetPx = with(LocalDensity.current) { navBarInset.toPx() }
    val focusManager = LocalFocusManager.current
    val steps = state.steps
    if (steps != null) {
        // Keyed on the step count, the effect reruns only when steps are added or removed, not
        // when their contents change. Null or empty steps trigger no scroll.
        LaunchedEffect(steps.size) {
            if (steps.isNotEmpty()) listState.animateScrollBy(navBarInsetPx)
        }
    }
    // statusBarsPadding comes after background and fillMaxSize, so the background still covers the
    // status bar area.
    LazyColumn(
        modifier = (Modifier
                .background(LocalAppColors.current.background.primary)
                .fillMaxSize()).statusBarsPadding()
            .padding(
                start = LocalAppDimens.current.spacing.screenHorizontal,
                end = LocalAppDimens.current.spacing.screenHorizontal
            )
            .layoutId(BoxLayout.MAIN_CONTENT),
        state = listState,
        contentPadding = PaddingValues(bottom = LocalAppDimens.current.spacing.itemGap),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing.itemGap),
        content = PaymentListContent(state, callbacks, focusManager)
    )
}

@Composable
fun Toolbar(title: String) = showTopAppBar(
    Modifier.layoutId(BoxLayout.TOOLBAR_CONTENT), title
)
