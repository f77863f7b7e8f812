/*
 * Builds the passenger selection screen as a full-size ConstraintLayout whose three children, the
 * toolbar, the main content and the bottom command bar, are placed by layout ids from
 * TrainInfoConstraintSet. Data flows one way: PassengersContract.State is read to draw the
 * quantity and booking status sections, and user input goes back through screen.commands. The
 * bottom bar is rebuilt from the same state counts on every recomposition and shows whatever the
 * UI state is, while the list appears only when the UI state is OK. Tapping the background clears
 * focus.
 */
package trainInfo.constraints

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.args.RailwayPassengersArgs
import app.passengers.PassengersContract
import bookingstatus.showBookingStatus
import app.passengers.quantity.PassengersQuantitySection
import app.search.events.PassengersSelectedEvent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.action2.CommandAction
import app.ui.action2.PopBackStackAction
import app.ui.actionbar.commandActionBar
import app.ui.action2.ToolbarItem
import app.ui.action2.LocalActionDispatcher
import app.ui.extensions.clickable
import components.showTopAppBar
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState

/**
 * Pantalla de selección de pasajeros: barra superior, contenido principal y panel inferior.
 */
@Composable
fun SelectDestinationScreen(screen: PassengersContract, state: PassengersContract.State) {
    // Read here so the root click handler can drop focus from whichever child holds it; passing
    // true forces the focus to be cleared.
    val focusManager = LocalFocusManager.current

    // Each child is tied to its slot in TrainInfoConstraintSet by the layoutId it sets on its own
    // modifier.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickable({ focusManager.clearFocus(true) }, true)
            .background(LocalSuperColors.current.background.main),
        constraintSet = ConstraintSet(TrainInfoConstraintSet),
    ) {
        Toolbar()
        MainContent(screen, state)
        // hasSelection is false both when the booking status state is null and when it is
        // unselected, so a missing section counts as not selected.
        PassengerCountSection(
            selectedCount = state.totalQuantity,
            adultCount = state.adultQuantity,
            teenagerCount = state.teenagerQuantity,
            hasSelection = state.disabledPassengerState?.isSelected == true,
            route = (screen.args as RailwayPassengersArgs).route
        )
    }
}

/**
 * Panel inferior con el botón para confirmar los pasajeros seleccionados.
 */
@Composable
private fun PassengerCountSection(
    selectedCount: Int,
    adultCount: Int,
    teenagerCount: Int,
    hasSelection: Boolean,
    route: String
) {
    // BOTTOM_CONTENT places this bar in the constraint set's bottom slot.
    val modifier = Modifier.layoutId(TrainInfoLayoutId.BOTTOM_CONTENT)
    // The total is turned into text before formatting, so a total of 3 is passed as "3".
    val title = stringResource(R.string.railway_passengers_select, selectedCount.toString())
    // The event carries the counts, the selection flag and the route. The button label shows only
    // the total.
    val event = PassengersSelectedEvent(selectedCount, adultCount, teenagerCount, hasSelection, route)
    commandActionBar(modifier, CommandAction(title, true, event))
}

/**
 * Contenido principal: lista de pasajeros cuando el estado es OK.
 */
@Composable
private fun MainContent(screen: PassengersContract, state: PassengersContract.State) {
    // MAIN_CONTENT places this box in the constraint set's middle slot, between the toolbar and
    // the bottom bar.
    Box(modifier = Modifier.layoutId(TrainInfoLayoutId.MAIN_CONTENT)) {
        // Only the OK branch draws anything; loading, refreshing, error and any other state leave
        // the box empty while the toolbar and bottom bar stay visible.
        when (state.uiState) {
            UiState.Loading, UiState.Refreshing -> {
            }
            is UiState.Error -> {
            }
            UiState.OK -> {
                LazyColumn(
                    modifier = Modifier
                        .background(LocalSuperColors.current.background.main)
                        .fillMaxWidth()
                        .padding(horizontal = LocalSuperSizes.current.spacing.horizontal),
                    verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.itemSpacing),
                ) {
                    // Each section is added as a list item only when its state is non-null, so the
                    // list holds zero, one or two items, with quantities first.
                    state.passengersQuantityState?.let { passengersQuantity ->
                        item {
                            // Count changes go straight to showTicketDetails with the passenger
                            // type and count action type unchanged; the new counts come back only
                            // through the next state.
                            PassengersQuantitySection(
                                state = passengersQuantity,
                                onCountChange = { passengerType, countActionType ->
                                    screen.commands.showTicketDetails(passengerType, countActionType)
                                },
                            )
                        }
                    }
                    state.disabledPassengerState?.let { bookingStatus ->
                        item {
                            // The toggle value goes to setSubmitEnabled; the same state's
                            // isSelected flag is what the bottom bar sends as hasSelection.
                            showBookingStatus(
                                state = bookingStatus,
                                toggle = { checked ->
                                    screen.commands.setSubmitEnabled(checked)
                                },
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}

/**
 * Barra de herramientas de la pantalla.
 */
@Composable
private fun Toolbar() {
    // No back button is shown; the close icon dispatches PopBackStackAction instead.
    showTopAppBar(
        modifier = Modifier.layoutId(TrainInfoLayoutId.TOOLBAR_CONTENT),
        title = stringResource(R.string.railway_passengers_title),
        containerColor = LocalSuperColors.current.background.main,
        showBackButton = false,
        closeClickAction = ToolbarItem.Icon(R.drawable.ic_close_all, true, PopBackStackAction),
        centerTitle = true,
    )
}
