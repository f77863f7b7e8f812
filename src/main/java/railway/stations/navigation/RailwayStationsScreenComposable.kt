package railway.stations.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsScreenViewModel
import railway.stations.ui.RailwayStationsScreen

object RailwayStationsScreenComposable {

    /** The stations route's content: the screen over its view model, which reads the route's args. */
    val screenComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            RailwayStationsScreenContainer()
        }
}

@Composable
fun RailwayStationsScreenContainer() {
    val screen = hiltViewModel<RailwayStationsScreenViewModel>()
    RailwayStationsScreen(
        screen = screen,
        state = screen.state.collectAsState().value,
    )
    // The handler's onBackClick is its GetStations: the server's stations, loaded once on entry.
    LaunchedEffect(Unit) {
        screen.commands.onBackClick()
    }
}
