/*
 * Obtains the passenger-details view model from Hilt and renders its state with the shared
 * ScreenContent. It then switches the loader on once.
 */
package passengerdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel
import app.ui.list.ScreenContent

@Composable
fun RailwayPassengerDetailsScreenContainer() {
    val viewModel = hiltViewModel<RailwayPassengerDetailsScreenViewModel>()
    ScreenContent(
        screen = viewModel,
        state = viewModel.state.collectAsState().value
    )

    // The Unit key runs this only when the container enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.commands.setLoader(true)
    }
}
