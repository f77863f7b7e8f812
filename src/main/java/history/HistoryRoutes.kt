package history

import routes.Routes

/**
 * The purchase and payment history's route, which the payment status screen opens after a paid
 * order. Coming from the transaction history (a queue reservation) it keeps the bottom bar.
 */
fun buildHistoryRoute(isFromTransactionHistory: Boolean): String =
    Routes.NotificationsScreen(showBottomBar = isFromTransactionHistory)
