/*
 * Immutable snapshot of the cart screen: load state, items, selection, price summary and
 * visibility flags. Defaults describe the first render, which is loading with selection checked
 * and interactions on, so later states are made with copy.
 */
package cart2

import cart.model.CartItemStateModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.core.ui.models.UiState
import configuration.PriceSummary

data class CartScreenState(
    val uiState: UiState = UiState.Loading,
    val cartItems: List<CartItemStateModel> = listOf(),
    val selectionState: NeutralCheckBoxState = NeutralCheckBoxState.CHECKED,
    val purchaseButtonState: PriceSummary = PriceSummary(),
    val showPlaceholders: Boolean = false,
    val showDeleteAllButton: Boolean = false,
    val interactionsEnabled: Boolean = true,
    val promotionBannerImage: String? = null,
)
