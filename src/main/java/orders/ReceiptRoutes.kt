package orders

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.receipt.ui.ReceiptViewScreenComponent

/**
 * The receipt route's content (app/orders/navigation/OrdersScreenDestination): the receipt screen
 * with its view model, which reads the route's arguments.
 */
val receiptViewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReceiptViewScreenComponent(hiltViewModel())
}
