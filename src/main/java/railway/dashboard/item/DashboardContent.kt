/*
 * Composable entry for the dashboard that passes the state and the view model to okContent.
 */
package railway.dashboard.item

import app.railway.search.RailwaySearchContract
import androidx.compose.runtime.Composable

@Composable
fun DashboardContent(
    state: RailwaySearchContract.State,
    viewModel: RailwaySearchContract,
    flags: Int,
) {
    okContent(state = state, presenter = viewModel)
}
