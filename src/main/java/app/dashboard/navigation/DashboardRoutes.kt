/*
 * Supplies the dashboard destination's content. Inside a navigation animation scope it gets the
 * Hilt-provided DashboardScreenViewModel for the current ViewModelStoreOwner, observes its state
 * flow and passes each collected state to DashboardScreenComponent.
 */
package app.dashboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.dashboard3.DashboardScreenState
import ge.tnet.superapp.features.home.presentation.ui.DashboardScreenComponent
import ge.tnet.superapp.features.home.presentation.vm.DashboardScreenViewModel

object DashboardRoutes {
    val dashboardComposable: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val vm: DashboardScreenViewModel = hiltViewModel(viewModelStoreOwner)
        val state: DashboardScreenState by vm.state.collectAsState()
        DashboardScreenComponent(viewState = state)
    }

}
