/*
 * A no-argument callback, wired as onReload in railwayItem, that calls clearTicketInfo on the
 * presenter's commands.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract

class ReloadAction(private val presenter: RailwaySearchContract) : () -> Unit {
    override fun invoke() {
        presenter.commands.clearTicketInfo()
    }
}
