/*
 * A no-argument callback that calls setFromDeeplink(false) on the presenter's commands;
 * railwayItem passes it as onCloseSheet.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract

class CloseSheetAction(private val presenter: RailwaySearchContract) : () -> Unit {
    override fun invoke() {
        presenter.commands.setFromDeeplink(false)
    }
}
