/*
 * Renders the reservation time selection screen from the view model's state flow, placing the
 * toolbar, day list and reservation button through the layout ids that ScreenConstraintSet
 * constrains. A picked time goes out as a ReservationEvent through the ambient action handler, and
 * the button carries another ReservationEvent in its command action. An alert snack bar
 * interceptor is built once and tied to the handler while the screen stays composed.
 */
package reservationtime.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.LoadingBar
import app.ui.actionbar.commandActionBar
import app.ui.action2.CommandAction
import app.ui.reservation.SelectTimeScreenState
import app.ui.extensions.clickable
import components.showTopAppBar
import app.ui.action2.LocalActionHandler
import app.reservation.events.ReservationEvent
import ge.tnet.superapp.features.state.services.presentation.selectTime.ui.SelectTimeAlertSnackBarInterceptor
import app.reservation.days.ReservationDaysList
import app.reservation.days.ReservationDaysListComponentConfiguration
import app.reservation.selection.selectedSlot
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.selectTime.vm.SelectTimeScreenViewModel
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimens
/**
 * Recomposes on each new state; the button is enabled only while selectedSlot() is non-null, and
 * the loading bar shows only in the Loading ui state.
 */
@Composable
internal fun SelectTimeScreen(
    model: SelectTimeScreenViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()

    val focusManager = LocalFocusManager.current

    // Each tap on the layout calls clearFocus with force set, so any focused child loses focus.
    ConstraintLayout(
        constraintSet = ConstraintSet(ScreenConstraintSet),
        modifier = Modifier
            .fillMaxSize()
            .clickable({ focusManager.clearFocus(true) }, true)
    ) {
        Toolbar()

        ReservationTimeList(
            state = state
        )

        MakeReservationButton(
            state.selectedSlot() != null
        )

        if (state.uiState is UiState.Loading) {
            LoadingBar()
        }

        DisplayAlertSnackBarContent()
    }
}

@Composable
fun DisplayAlertSnackBarContent() {
    val coroutineScope = rememberCoroutineScope()
    val actionHandler = LocalActionHandler.current
    val snackBarColor = LocalSuperColors.current.alert.background
    // The interceptor is created once and registered with the handler while in composition
    val dispatcher = remember {
        SelectTimeAlertSnackBarInterceptor(
            coroutineScope,
            actionHandler,
            snackBarColor,
        )
    }
    // The Unit key makes the effect run once on entering composition and dispose once on leaving,
    // not on every recomposition.
    DisposableEffect(
        Unit,
        effect = AlertSnackBarEffect(actionHandler, dispatcher),
    )
}

/**
 * The caller decides the enabled flag; the action carries ReservationEvent.RetryReservationEvent,
 * and BOTTOM_CONTENT places the bar under BottomContentConstraints.
 */
@Composable
fun MakeReservationButton(
    enabled: Boolean,
) {
    commandActionBar(
        modifier = Modifier.layoutId(MainContentLayoutId.BOTTOM_CONTENT),
        action = CommandAction(
            label = stringResource(R.string.button_make_reservation),
            enabled = enabled,
            action = ReservationEvent.RetryReservationEvent
        )
    )
}

/**
 * Fills the MAIN_CONTENT slot between toolbar and button; the day list takes days from state,
 * expanded from showPlaceholders and enabled from showTimeInCenter.
 */
@Composable
fun ReservationTimeList(
    state: SelectTimeScreenState
) {
    val actionHandler = LocalActionHandler.current

    Column(
        modifier = Modifier
            .background(LocalSuperColors.current.surface.background)
            .fillMaxSize()
            .padding(horizontal = LocalSuperDimens.current.spacing.screenHorizontal)
            .layoutId(MainContentLayoutId.MAIN_CONTENT),
        verticalArrangement = Arrangement.spacedBy(LocalSuperDimens.current.spacing.verticalItemSpacing)
    ) {
        ReservationDaysList(
            ReservationDaysListComponentConfiguration(state.reservationTimes.days),
            expanded = state.showPlaceholders,
            enabled = state.showTimeInCenter,
            onSelect = { dayId, time -> actionHandler.dispatch(ReservationEvent.TimeSelectedEvent(dayId, time, false)) },
            expandClicked = { },
        )
    }
}

/**
 * Top bar with the screen title, positioned through TOOLBAR_CONTENT by ToolbarConstraints.
 */
@Composable
fun Toolbar() {
    showTopAppBar(
        modifier = Modifier.layoutId(MainContentLayoutId.TOOLBAR_CONTENT),
        title = stringResource(R.string.select_reservation_time_screen_title),
    )
}
