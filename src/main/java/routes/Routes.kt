package routes

/**
 * Routes the hub opens by builder. "My activities" is the purchase-and-payment history screen,
 * whose only argument is showBottomBar.
 */
object Routes {
    fun NotificationsScreen(showBottomBar: Boolean): String =
        "PurchaseAndPaymentScreen?showBottomBar=$showBottomBar"
}
