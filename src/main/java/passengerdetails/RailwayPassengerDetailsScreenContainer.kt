package passengerdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel
import passengerscreen.ScreenContent

@Composable
fun RailwayPassengerDetailsScreenContainer() {
    // Scoped to the current ViewModelStoreOwner, so the same instance survives recomposition.
    val viewModel = viewModel<RailwayPassengerDetailsScreenViewModel>()
    ScreenContent(
        screen = viewModel,
        state = viewModel.stateFlow.collectAsState().value
    )

    // The Unit key runs this once on first composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.listener.value.setLoader(true)
    }
}
