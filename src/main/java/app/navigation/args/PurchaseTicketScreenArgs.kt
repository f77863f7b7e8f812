/*
 * Holds the ticket purchase screen's arguments, including a web view URL and a queue flag.
 */
package app.navigation.args

data class PurchaseTicketScreenArgs(
    val title: String,
    val paymentId: String,
    val webViewUrl: String,
    val hasQueue: Boolean
)
