package fd0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.railway.seat.selection.codegen.RailwaySeatSelectionScreenViewModel
import seatselection.RailwaySeatSelectionScreen

@Composable
fun SeatSelectionScreen() {
    // Scoped to the nearest ViewModelStoreOwner, so the same instance survives recomposition.
    val viewModel = viewModel<RailwaySeatSelectionScreenViewModel>()
    // Each new state value triggers recomposition of the screen.
    val state = viewModel.state.collectAsState().value
    RailwaySeatSelectionScreen(
        viewModel = viewModel,
        state = state
    )
}
