package contest.tos

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import io.BottomSheetLayoutComponent
import app.ui.action2.LocalActionHandler
import receipt.ReceiptAlert
import tosaction.ContestTosAction
import tosstate.ContestTosState

@Composable
fun ContestTOSScreenComponent(state: ContestTosState) {
    val actionHandler = LocalActionHandler.current

    // Keyed on the trigger result, which is null when there is no alert, so the effect reruns only
    // when that value changes and reports AlertTriggered once per switch to true.
    LaunchedEffect(state.receiptAlert?.isTriggered()) {
        if (state.receiptAlert?.isTriggered() == true) {
            actionHandler.handle(ContestTosAction.AlertTriggered)
        }
    }
    // The loading indicator shows only for UiState.Loading; every other state counts as not
    // loading.
    BottomSheetLayoutComponent(
        title = stringResource(R.string.contest_tos),
        isLoading = state.uiState == UiState.Loading,
        bottomButtonContent = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The Box is always present but stays empty when there is no receipt alert.
                state.receiptAlert?.let { ReceiptAlert(it, Modifier.fillMaxWidth()) }
            }
        },
        contentPadding = PaddingValues(
            horizontal = 0.dp,
            vertical = 0.dp
        )
    )
}
