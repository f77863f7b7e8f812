package payments

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.payment.screen2.PaymentScreen

// The content of the root graph's PaymentScreen route; its view model reads the route's arguments from the
// saved-state handle.

val paymentScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PaymentScreen()
}
