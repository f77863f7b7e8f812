package orders

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.feature.activity.presentation.orderDetails.ui.OrderDetailsScreen
import ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel

// The contents of the root graph's order routes (the lambdas of app/orders/navigation, one per route).

/** The order details screen, drawn from its view model's state (app/orders/navigation/OrderDetailsDestination). */
val orderDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OrderDetailsScreen(hiltViewModel<OrderDetailsScreenViewModel>().uiState.collectAsState().value)
}
