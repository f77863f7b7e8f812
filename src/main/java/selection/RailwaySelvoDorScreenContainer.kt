package selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.departure.showScreen
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel

@Composable
fun RailwaySelvoDorScreenContainer() {
    val model = viewModel<RailwaySelvoDorScreenViewModel>()
    val state = model.state.collectAsState().value

    showScreen(state = state, model = model)

    // The Unit key runs this once when first composed. It turns swapping off without animation, so
    // nothing animates on entry.
    LaunchedEffect(Unit) {
        model.actions.value.setSwapEnabled(false, animate = false)
    }
}
