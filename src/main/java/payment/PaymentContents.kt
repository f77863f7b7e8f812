package payment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.checkout.CheckoutOptionsScreen
import ge.tnet.superapp.features.payment.presentation.purchaseTicket.ui.PurchaseTicketScreen
import payment.webview.PaymentWebViewScreen
import paymentstatus.screen.PaymentStatusScreen
import paymentsummary.PaymentSummaryScreen

// The contents of the root graph's payment routes; each screen's view model comes from the app's
// view-model factory and reads the route's arguments from the saved-state handle.

val paymentWebViewContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PaymentWebViewScreen(hiltViewModel())
}

val paymentStatusContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PaymentStatusScreen(hiltViewModel())
}

val checkoutOptionsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CheckoutOptionsScreen(hiltViewModel())
}

val purchaseTicketContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PurchaseTicketScreen(hiltViewModel())
}

val paymentSummaryContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PaymentSummaryScreen(hiltViewModel())
}
