package payments

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.list.actions.ListAction
import app.merchants.ui.Screen
import app.ui.action2.LocalActionDispatcher
import ge.tnet.superapp.features.payments.presentation.merchants.vm.MerchantsScreenViewModel

// The content of the root graph's MerchantsScreen route; its view model reads the route's arguments from the
// saved-state handle. As the route lambda of PaymentsNavigationComposables does, the view model (which does not
// register itself) joins the bus here under its fixed key, so the screen on top is the one that answers, and the
// items load once, while the screen holds none.

val merchantsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: MerchantsScreenViewModel = hiltViewModel()
    val dispatcher = LocalActionDispatcher.current
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) {
        dispatcher.putInterceptor("MerchantsScreenViewModel", viewModel)
        if (viewModel.uiState.value.paymentsItems.isEmpty()) dispatcher.dispatch(ListAction.LoadItemsAction)
    }
    Screen(state)
}
