/*
 * Builds the seat selection screen as a ConstraintLayout with a toolbar card above a body that
 * fills the remaining height. The body switches on the state's UI state: a loading bar, an error
 * message, or DorbeFen loading the URL from the screen args. DorbeFen events go back to the
 * contract's commands. A separate snack-bar part remembers one interceptor and attaches it through
 * a DisposableEffect.
 */
package seatselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.args.RailwaySeatSelectionArgs
import dorbefen.DorbeFen
import subscription.viewmodel.SubscriptionContract
import app.theme.sizes.LocalSuperColors
import app.ui.action2.ActionHandlerLocal
import app.ui.LoadingBar
import app.ui.components.showTitledCard
import app.ui.errorstate.ErrorState
import app.ui.extensions.clickable
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.seat.selection.ui.SnackBarInterceptor

@Composable
fun RailwaySeatSelectionScreen(screen: SubscriptionContract, state: SubscriptionContract.ScreenState) {
    val focusManager = LocalFocusManager.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                onClick = { focusManager.clearFocus(true) },
                enabled = true
            )
            .background(LocalSuperColors.current.background.screen),
        // Toolbar on top, main content filling the remaining height
        constraintSet = ConstraintSet {
            val toolbar = createRefFor(SeatSection.TOOLBAR_CONTENT)
            val mainContent = createRefFor(SeatSection.MAIN_CONTENT)
            constrain(toolbar) {
                top.linkTo(parent.top)
            }
            constrain(mainContent) {
                top.linkTo(toolbar.bottom)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            }
        }
    ) {
        ScreenToolbar(
            screenTitle = state.title,
            busTitle = state.description
        )
        ScreenBody(screen, state)
        ScreenSnackBar()
    }
}

@Composable
fun ScreenBody(screen: SubscriptionContract, state: SubscriptionContract.ScreenState) {
    // This layoutId must equal the id given to createRefFor, or the ConstraintSet cannot place
    // this box under the toolbar.
    Box(modifier = Modifier.layoutId(SeatSection.MAIN_CONTENT)) {
        when (val uiState = state.uiState) {
            // Refreshing is shown the same way as the first load, so any loaded page is replaced
            // by the loading bar.
            UiState.Loading, UiState.Refreshing -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    LoadingBar()
                }
            }
            is UiState.Error -> {
                // Falls back to the generic error text when the throwable has no message.
                ErrorState(
                    description = uiState.throwable.message ?: stringResource(
                        R.string.error_state_screen_desc
                    )
                )
            }
            UiState.OK -> {
                // Page events are forwarded as link clicks, and page readiness calls onRetry. The
                // cast throws if the args are not RailwaySeatSelectionArgs.
                DorbeFen(
                    modifier = Modifier.fillMaxSize(),
                    onEvent = { screen.commands.onLinkClicked(it) },
                    onPageReady = { screen.commands.onRetry() },
                    url = (screen.args as RailwaySeatSelectionArgs).url,
                )
            }
            else -> {}
        }
    }
}

@Composable
fun ScreenToolbar(
    screenTitle: String,
    busTitle: String
) {
    // Uses the same id as the toolbar reference in the ConstraintSet.
    val modifier = Modifier.layoutId(SeatSection.TOOLBAR_CONTENT)

    showTitledCard(
        modifier,
        screenTitle,
        busTitle,
        cardColor = Color(0xFF7046E4),
        titleColor = Color.White,
        subtitleColor = Color.White,
        withStatusBarPadding = true
    )
}

@Composable
fun ScreenSnackBar() {
    val scope = rememberCoroutineScope()
    val actionDispatcher = ActionHandlerLocal.current
    val customDialogContainerColor = LocalSuperColors.current.accent.primary

    // remember keeps one interceptor across recompositions. It holds the scope, dispatcher and
    // color read at first composition, so later changes to them are not picked up.
    val snackBarDismissInterceptor = remember {
        SnackBarInterceptor(
            scope = scope,
            notifier = actionDispatcher,
            customDialogContainerColor = customDialogContainerColor
        )
    }

    // Keyed on Unit, so this runs once per entry into composition, and the result it returns is
    // disposed when this composable leaves.
    DisposableEffect(Unit) {
        InterceptorDisposableEffect(actionDispatcher, snackBarDismissInterceptor)(this)
    }
}
