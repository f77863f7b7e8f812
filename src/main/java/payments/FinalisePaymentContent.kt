package payments

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import cards.management.ui.FinalisePaymentScreen

// The content of the root graph's FinalisePaymentScreen route; its view model reads the route's arguments from the
// saved-state handle.

val finalisePaymentContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FinalisePaymentScreen()
}
