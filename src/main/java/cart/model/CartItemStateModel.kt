/*
 * Holds the display state of one cart item as an immutable data class. Its defaults start a new
 * item with a quantity of one, checked and enabled, and showing its loading placeholder.
 */
package cart.model

import badge.BadgeComponentConfiguration

/**
 * Only the IDs, title, image address, price texts and totalPrice must be given. The stock defaults
 * to Int.MAX_VALUE, and both disabled alphas default to 0.3.
 */
data class CartItemStateModel(
    val productId: String,
    val cartItemId: String,
    val title: String,
    val imageUrl: String?,
    val productPrice: String,
    val priceDescription: String,
    val productQuantity: Int = 1,
    val productQuantityEnabled: Boolean = true,
    val displayProductCheckBox: Boolean = true,
    val productChecked: Boolean = true,
    val productCheckBoxEnabled: Boolean = true,
    val displayPlaceholder: Boolean = true,
    val displayDeleteCartLoader: Boolean = false,
    val promoBadges: List<BadgeComponentConfiguration> = emptyList(),
    val error: String? = null,
    val stock: Int = Int.MAX_VALUE,
    val decreaseAmountButtonEnabled: Boolean = true,
    val increaseAmountButtonEnabled: Boolean = true,
    val totalPrice: Double,
    val productQuantityIsLoading: Boolean = false,
    val interactionsEnabled: Boolean = true,
    val disabledComponentAlpha: Float = 0.3f,
    val disabledInteractionsAlpha: Float = 0.3f,
)
