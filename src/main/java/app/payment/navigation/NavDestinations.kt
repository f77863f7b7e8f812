/*
 * Holds the payment flow's destination contents as composable lambdas for a navigation graph to
 * register. Each one ignores its NavBackStackEntry and shows a single screen with no arguments:
 * history, checkout options, payment summary, ticket purchase or the payment web view.
 */
package app.payment.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.features.payment.presentation.purchaseTicket.ui.PurchaseTicketScreen
import paymenthistory.PaymentViewHistoryScreen
import payment.webview.PaymentWebViewScreen
import app.ui.checkout.CheckoutOptionsScreen
import paymentsummary.PaymentSummaryScreen

object NavDestinations {
    val historyDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        PaymentViewHistoryScreen()
    }

    val detailsDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        CheckoutOptionsScreen()
    }

    val contentDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        PaymentSummaryScreen()
    }

    val purchaseTicketDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        PurchaseTicketScreen()
    }

    /**
     * This destination renders PaymentWebViewScreen.
     */
    val settingsDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        PaymentWebViewScreen()
    }
}
