/*
 * A callback bound to one DirectLink when it is built; invoking it asks the presenter to
 * showStations for that link's destination.
 */
package railway.dashboard.item

import app.directlink.DirectLink
import app.railway.search.RailwaySearchContract

class OnSelectItemAction(private val presenter: RailwaySearchContract, private val item: DirectLink) : () -> Unit {
    override fun invoke() = presenter.commands.showStations(item.destination)
}
