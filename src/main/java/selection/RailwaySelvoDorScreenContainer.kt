/*
 * Hosts the selection screen. It gets the Hilt view model, collects its state and lets
 * showScreenState draw it. While state.openEditFlow is true, the edit top sheet fades in over that
 * content. On entering composition it turns swapping off through the model's current actions.
 */
package selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Modifier
import app.departure.showScreenState
import dashboard.actions.EditFilterTopSheetComponent
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel

@Composable
fun RailwaySelvoDorScreenContainer() {
    val model = hiltViewModel<RailwaySelvoDorScreenViewModel>()
    // Reading value from collectAsState recomposes this container on every new state.
    val state = model.state.collectAsState().value

    // Box stacks its children, so the sheet, declared later, draws above the screen content.
    Box {
        showScreenState(state = state, screen = model)
        // The train header's edit button opens the search to edit over the screen (openEditFlow).
        AnimatedVisibility(
            visible = state.openEditFlow,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(tween(durationMillis = 300)),
            exit = fadeOut(tween(durationMillis = 300)),
        ) {
            EditFilterTopSheetComponent(screen = model)
        }
    }

    // The Unit key makes this run once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        model.actions.value.setSwapEnabled(false, fromEditFlow = false)
    }
}
