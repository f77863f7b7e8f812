/*
 * The callback for pull-to-refresh and error retry; it calls setDestinationLoading(true) on the
 * presenter.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract

class RefreshAction(private val presenter: RailwaySearchContract) : () -> Unit {
    override fun invoke() {
        presenter.commands.setDestinationLoading(true)
    }
}
