package railway.dashboard.item

import app.railway.search.RailwaySearchContract
import androidx.compose.runtime.Composable

@Composable
fun DashboardContent(
    state: RailwaySearchContract.SearchState,
    viewModel: RailwaySearchContract,
    flags: Int,
) {
    // Shows the dashboard as a DashboardList built from state and viewModel.
    DashboardList(state = state, viewModel = viewModel)
}
