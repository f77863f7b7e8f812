package app.departure

import app.railway.search2.SearchContract
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.h
import ge.tnet.superapp.core.ui.models.UiState
import x.k
import x.n

private class TicketSectionContent(
    private val state: SearchContract.State,
    private val viewModel: SearchContract,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The toolbar comes before the content while editing and after it otherwise, so it is
        // composed exactly once.
        if (state.openEditFlow) {
            showToolbar()
        }
        showScreenState(
            state = state,
            viewModel = viewModel,
        )
        // The continue button appears only in the OK state and receives canProceed.
        if (state.uiState == UiState.OK) {
            showContinueButton(state.canProceed)
        }
        // Enter and exit transitions both last 300 ms.
        AnimatedVisibility(
            visible = state.openEditFlow,
            modifier = Modifier.h(),
            enter = k(tween(durationMillis = 300)),
            exit = n(tween(durationMillis = 300)),
            content = AnimatedVisibilityContent(viewModel = viewModel),
        )
        if (!state.openEditFlow) {
            showToolbar()
        }
    }
}
