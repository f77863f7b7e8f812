package payment.railway

/**
 * The railway subscriptions a payment status offers, in the server's order; each one is switched
 * on or off on the status screen.
 */
data class RailwaySubscriptions(
    val subscriptions: List<RailwaySubscription>,
)

data class RailwaySubscription(
    val id: String,
    val title: String,
    val detail: String,
    val switchState: Boolean,
)
