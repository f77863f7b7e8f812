package analytics

/**
 * The product details screen's analytics: its clicks go straight to the app's reporter
 * (`tracker`), and a change of the product's quantity in the cart is one event with the direction
 * and the product's id as item_id.
 */
class ProductAnalytics(val tracker: AnalyticsReporter) {

    enum class QuantityChange { PLUS, MINUS }

    fun changeQuantity(change: QuantityChange, productId: String) {
        tracker.trackEvent(
            "checkout: change quantity",
            mapOf("item_id" to productId, "type" to change.name.lowercase())
        )
    }
}
