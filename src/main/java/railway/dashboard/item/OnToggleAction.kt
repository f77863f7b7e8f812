package railway.dashboard.item

import app.railway.search.RailwaySearchContract
import app.railway.search.RailwaySearchContract.SearchState

/**
 * Reads state captured at construction, not the latest state.
 */
class OnToggleAction(private val state: SearchState, private val presenter: RailwaySearchContract) : () -> Unit {
    override fun invoke() {
        // With no stations loaded the toggle does nothing.
        if (state.destinationPicker.stations.isNotEmpty()) {
            presenter.commands.setDisplayLoader(!state.destinationPicker.isVisible)
        }
    }
}
