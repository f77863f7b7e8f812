/*
 * A no-argument callback, wired as onReset in railwayItem, that calls showEmptyState on the
 * presenter's commands.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract

class ResetAction(private val presenter: RailwaySearchContract) : () -> Unit {
    override fun invoke() {
        presenter.commands.showEmptyState()
    }
}
