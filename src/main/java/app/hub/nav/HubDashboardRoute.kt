/*
 * Supplies the composable content for the hub dashboard navigation destination. It needs a
 * ViewModelStoreOwner in the composition and takes the Hilt view model scoped to that owner. It
 * then collects the model's uiState, starting from an empty hub list so the content can draw
 * before the first emission.
 */
package app.hub.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.hub.state.HubDashboardScreenState
import app.payment.ui.HubDashboardContent
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel
import kotlinx.collections.immutable.persistentListOf

internal object HubDashboardRoute {
    /**
     * The back stack entry argument is ignored, and the owner comes from LocalViewModelStoreOwner
     * instead.
     */
    val route: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { _ ->
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val state = hiltViewModel<HubDashboardScreenViewModel>(viewModelStoreOwner).uiState.collectAsState(
            initial = HubDashboardScreenState(
                hubItems = persistentListOf(),
            )
        ).value

        HubDashboardContent(state)
    }
}
