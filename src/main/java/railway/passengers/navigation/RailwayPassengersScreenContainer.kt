/*
 * Obtains the Hilt-provided RailwayPassengersScreenViewModel, reads its current state on each
 * recomposition and renders SelectDestinationScreen with both.
 */
package railway.passengers.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.railway.passengers.codegen.RailwayPassengersScreenViewModel
import trainInfo.constraints.SelectDestinationScreen

@Composable
fun RailwayPassengersScreenContainer() {
    val screen = hiltViewModel<RailwayPassengersScreenViewModel>()
    val state =
        screen.state.collectAsState().value
    SelectDestinationScreen(
        screen = screen,
        state = state,
    )
    // Keyed on Unit, so dismiss() runs once after the container first enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        screen.commands.dismiss()
    }
}
