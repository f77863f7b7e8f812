package payments

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.payment.layout.DashboardScreen

// The content of the root graph's Payments route; its view model reads the route's arguments from the
// saved-state handle.

val paymentsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DashboardScreen()
}
