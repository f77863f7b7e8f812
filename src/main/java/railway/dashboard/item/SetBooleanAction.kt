/*
 * Passes the boolean straight to the view model's search setDisabled call.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract

class SetBooleanAction(
    private val viewModel: RailwaySearchContract,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        viewModel.search().setDisabled(value)
    }
}
