/*
 * Hosts the dashboard screen by taking the Hilt view model from the current store owner and
 * rendering content from its collected state. It clears the destination-loading flag once, after
 * entering composition.
 */
package railway.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel
import railway.dashboard.item.screenContent

@Composable
fun RailwayDashboardScreenContainer() {
    // Fails fast when no ViewModelStoreOwner is in scope, because hiltViewModel needs one.
    val requireNotNull = LocalViewModelStoreOwner.current ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
    )
    val viewModel = hiltViewModel<RailwayDashboardScreenViewModel>(requireNotNull)
    val state by viewModel.state.collectAsState()
    screenContent(
        screen = viewModel,
        state = state
    )
    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(
        key1 = Unit,
        block = { viewModel.commands.setDestinationLoading(false) }
    )
}
