package orders

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import ui.reservation.cancelReservationDialog
import androidx.navigation.NavBackStackEntry
import app.navigation.decodeUrlArgument
import app.orders.navigation.OrderNavArguments
import app.orders.promo.PromotionDetailsScreen
import ge.tnet.superapp.feature.activity.presentation.orderDetails.ui.OrderDetailsScreen
import ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel

// The contents of the root graph's order routes (the lambdas of app/orders/navigation, one per route).

/** The order details screen, drawn from its view model's state (app/orders/navigation/OrderDetailsDestination). */
val orderDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OrderDetailsScreen(hiltViewModel<OrderDetailsScreenViewModel>().uiState.collectAsState().value)
}

/** The order routes' showBottomBar argument (a route without it shows the bar). */
val ordersShowBottomBarArgument: NamedNavArgument = OrderNavArguments.showBottomBarArgument

/**
 * The status of an order item without a receipt (app/orders/navigation/PromoDetailsDestination):
 * its title, description and image from the route, "" when one is missing.
 */
val purchaseOrderStatusContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    PromotionDetailsScreen(
        title = entry.arguments?.getString("title")?.decodeUrlArgument() ?: "",
        description = entry.arguments?.getString("description")?.decodeUrlArgument() ?: "",
        imageUrl = entry.arguments?.getString("imageUrl")?.decodeUrlArgument() ?: "",
    )
}

/**
 * "Cancel the order?" (app/orders/navigation/PopBackStackDialogContent): "yes" cancels the order the
 * history's view model holds; either answer closes the dialog.
 */
@Composable
fun CancelOrderConfirmationDialog(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    cancelReservationDialog(onDismissRequest = { actionDispatcher.dispatch(PopBackStackAction) })
}
