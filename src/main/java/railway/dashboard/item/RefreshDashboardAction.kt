/*
 * Triggers a refresh on the view model's search handler with its argument set to true.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract

class RefreshDashboardAction(
    private val viewModel: RailwaySearchContract,
) : () -> Unit {

    override fun invoke() {
        viewModel.search().refresh(true)
    }
}
