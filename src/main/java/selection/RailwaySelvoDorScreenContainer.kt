package selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.departure.showScreenState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel

@Composable
fun RailwaySelvoDorScreenContainer() {
    val model = hiltViewModel<RailwaySelvoDorScreenViewModel>()
    val state = model.state.collectAsState().value

    showScreenState(state = state, screen = model)

    // The Unit key runs this once when first composed. It turns swapping off without animation, so
    // nothing animates on entry.
    LaunchedEffect(Unit) {
        model.actions.value.setSwapEnabled(false, fromEditFlow = false)
    }
}
