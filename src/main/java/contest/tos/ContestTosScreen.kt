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
import pdfreader.ReceiptOrderInfo
import tosactions.ContestTosAction
import tosstate.TosState

@Composable
fun ContestTOSScreenComponent(state: TosState) {
    val actionHandler = LocalActionHandler.current

    // Keyed on the loaded flag, so the effect reruns only when that value changes and reports
    // PageLoaded once per switch to true.
    LaunchedEffect(state.document.isLoaded()) {
        if (state.document.isLoaded()) {
            actionHandler.dispatch(ContestTosAction.PageLoaded)
        }
    }
    // The loading indicator shows only for UiState.Loading; every other state counts as not
    // loading.
    BottomSheetLayoutComponent(
        title = stringResource(R.string.contest_tos),
        isLoading = state.uiState == UiState.Loading,
        bottomContent = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The Box is always present; the document fills it once it is fetched.
                state.document.let { ReceiptOrderInfo(it, Modifier.fillMaxWidth()) }
            }
        },
        contentPadding = PaddingValues(
            horizontal = 0.dp,
            vertical = 0.dp
        ),
        content = {},
    )
}
