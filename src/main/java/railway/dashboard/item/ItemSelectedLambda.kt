/*
 * A callback for a chosen StationItemModel; it passes the item to showSearchSection with false.
 * railwayItem wires it as onStationSelected.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract
import railway.search.model.StationItemModel

class ItemSelectedLambda(private val presenter: RailwaySearchContract) : (StationItemModel) -> Unit {
    override fun invoke(it: StationItemModel) {
        presenter.commands.showSearchSection(false,it)
    }
}
