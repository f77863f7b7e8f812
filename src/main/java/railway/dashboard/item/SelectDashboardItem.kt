/*
 * Forwards a chosen station item to the view model's search selection, always with afterAuth set
 * to true.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract
import railway.search.model.StationItemModel

class SelectDashboardItem(
    private val viewModel: RailwaySearchContract,
) : (StationItemModel) -> Unit {

    override fun invoke(item: StationItemModel) {
        viewModel.search().selectItem(afterAuth = true, item = item)
    }
}
