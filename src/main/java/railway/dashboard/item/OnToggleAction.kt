/*
 * A toggle callback that reads the State object it was built with.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract
import app.railway.search.RailwaySearchContract.State

class OnToggleAction(private val state: State, private val presenter: RailwaySearchContract) : () -> Unit {
    /**
     * An empty picker data list makes this a no-op. Otherwise the loader flag is set to the
     * opposite of the picker's visibility, so a visible picker sets it to false.
     */
    override fun invoke() {
        if (state.destinationPickerState.data.isNotEmpty()) {
            presenter.commands.setDisplayLoader(!state.destinationPickerState.isVisible)
        }
    }
}
