package configuration

/**
 * The cart's buy bar: how many products are selected and what they cost, and whether buying is
 * possible now. The bar reads quantity/price/hasConfiguration/canBuy; the cart's selection writes
 * productCount/totalPrice/enabled/purchaseEnabled, which those read through.
 */
data class PriceSummary(
    val productCount: Int = 0,
    val totalPrice: String = "",
    val enabled: Boolean = false,
    val purchaseEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val interactionsEnabled: Boolean = true,
    val isShown: Boolean = true,
    val paddingEnabled: Boolean = true,
    val showQuantity: Boolean = true,
    val buttonText: String = "",
) {
    val quantity: Int get() = productCount
    val price: String get() = totalPrice
    val hasConfiguration: Boolean get() = enabled
    val canBuy: Boolean get() = purchaseEnabled && interactionsEnabled

    /** The purchase click is taken only while the bar offers the purchase. */
    val showPlaceholders: Boolean get() = purchaseEnabled && !isLoading
}
