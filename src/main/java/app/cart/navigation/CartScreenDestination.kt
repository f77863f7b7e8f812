/*
 * Supplies the cart screen's navigation composable, which obtains a Hilt view model and renders
 * CartScreen from its state flow.
 */
package app.cart.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.features.cart.presentation.ui.CartScreen
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel

object CartScreenDestination {

    val cartScreenComposable: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        val viewModel: CartScreenViewModel = hiltViewModel()
        val state = viewModel.stateFlow.collectAsState()
        CartScreen(state = state.value)
    }
}
