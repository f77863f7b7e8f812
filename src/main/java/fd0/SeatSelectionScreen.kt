/*
 * Gets the Hilt-provided seat-selection view model and collects its state flow as Compose state.
 * It passes the view model and the current state to RailwaySeatSelectionScreen, so every new state
 * recomposes it.
 */
package fd0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.railway.seat.selection.codegen.RailwaySeatSelectionScreenViewModel
import seatselection.RailwaySeatSelectionScreen

@Composable
fun SeatSelectionScreen() {
    val viewModel = hiltViewModel<RailwaySeatSelectionScreenViewModel>()
    val state = viewModel.state.collectAsState().value
    RailwaySeatSelectionScreen(
        screen = viewModel,
        state = state
    )
}
