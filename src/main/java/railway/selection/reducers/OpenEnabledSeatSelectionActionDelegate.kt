/*
 * Waits 300 milliseconds and then marks the screen state OK, so the caller resumes only after that
 * delay.
 */
package railway.selection.reducers

import app.railway.search2.SearchContract
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun openEnabledSeatSelectionActionDelegate(screen: SearchContract) {
    delay(300)
    screen.state.update {
        it.copy(
            uiState = UiState.OK
        )
    }
}
