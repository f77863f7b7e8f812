package app.navigation.args

import app.navigation.encodeUrlArgument

/**
 * The PurchaseTicketScreen route of a payment whose checkout is the web page at webViewUrl;
 * hasQueue says the user came through the queue. The strings are encoded, as the screen's view
 * model decodes them (PurchaseTicketScreenArgs).
 */
fun purchaseTicketRoute(title: String, paymentId: String, webViewUrl: String, hasQueue: Boolean): String =
    "PurchaseTicketScreen?title=" + title.encodeUrlArgument() +
            ",paymentId=" + paymentId.encodeUrlArgument() +
            ",webViewUrl=" + webViewUrl.encodeUrlArgument() +
            ",hasQueue=" + hasQueue
