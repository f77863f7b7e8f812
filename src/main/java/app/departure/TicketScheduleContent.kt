package app.departure

import androidx.compose.runtime.Composer
import app.railway.search2.SearchContract
import app.storage.updateChangedFlags

/**
 * Recomposes the screen state with the captured state and view model.
 */
class TicketScheduleContent(
    private val uiState: SearchContract.State,
    private val viewModel: SearchContract,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The captured flags get their lowest bit set; showScreenState takes the flags before the
        // composer.
        val flags = updateChangedFlags(changedFlags or 0b1)
        showScreenState(flags, composer, uiState, viewModel)
    }
}
