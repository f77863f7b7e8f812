/*
 * Composes the ticket section: the screen state, a continue button once loading is done, an edit
 * sheet that fades in and out, and a toolbar.
 */
package app.departure

import app.railway.search2.SearchContract
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import ge.tnet.superapp.core.ui.models.UiState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

private class TicketSectionContent(
    private val state: SearchContract.State,
    private val viewModel: SearchContract,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // While the edit flow is open the toolbar is drawn before the content, and otherwise after
        // it, so exactly one showToolbar call runs per composition.
        if (state.openEditFlow) {
            showToolbar()
        }
        showScreenState(
            state = state,
            screen = viewModel,
        )
        // The continue button is shown only when uiState is OK, and it gets canProceed.
        if (state.uiState == UiState.OK) {
            showContinueButton(state.canProceed)
        }
        AnimatedVisibility(
            visible = state.openEditFlow,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(tween(durationMillis = 300)),
            exit = fadeOut(tween(durationMillis = 300)),
            content = AnimatedVisibilityContent(viewModel = viewModel),
        )
        if (!state.openEditFlow) {
            showToolbar()
        }
    }
}
