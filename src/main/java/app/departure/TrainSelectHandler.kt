/*
 * Calls the view model's setStationSelected with the given train identifier and a fixed true.
 */
package app.departure

import app.railway.search2.SearchContract

internal class TrainSelectHandler(
    private val viewModel: SearchContract,
) : (String) -> Unit {
    override fun invoke(trainIdentifier: String) = run {
        viewModel.commands.setStationSelected(
            trainIdentifier,
            true,
        )
    }
}
