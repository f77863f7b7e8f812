package cart.selection

import cart.model.CartItemStateModel
import cart2.CartScreenState
import zf.CommonUtils
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

internal fun withSelectedItem(
  cartItemId: String,
  selected: Boolean,
  items: List<CartItemStateModel>,
): ArrayList<CartItemStateModel> =
  ArrayList<CartItemStateModel>(items.size).apply {
    items.forEach { item ->
      add(item.copy(productChecked = item.cartItemId == cartItemId && selected))
    }
  }

internal fun withItemsFlag(
  state: CartScreenState,
  selected: Boolean,
): CartScreenState =
  state.copy(
    cartItems =
      ArrayList<CartItemStateModel>(state.cartItems.size).apply {
        state.cartItems.forEach { item -> add(item.copy(interactionsEnabled = selected)) }
      },
    purchaseButtonState = state.purchaseButtonState.copy(interactionsEnabled = selected),
    interactionsEnabled = selected,
  )

internal fun selectCartItem(
  cartItemId: String,
  items: List<CartItemStateModel>,
): ArrayList<CartItemStateModel> =
  ArrayList<CartItemStateModel>(items.size).apply {
    items.forEach { item ->
      if (cartItemId == item.cartItemId) {
        add(item.copy(loading = true))
      } else {
        add(item)
      }
    }
  }

internal fun withSelectionState(state: CartScreenState): CartScreenState {
  val selected = state.cartItems.filter { it.productChecked }
  return state.copy(
    selectionState =
      when (selected.size) {
        0 -> NeutralCheckBoxState.UNCHECKED
        state.cartItems.size -> NeutralCheckBoxState.CHECKED
        else -> NeutralCheckBoxState.NEUTRAL
      },
    showDeleteAllButton = selected.size > 1,
  )
}

internal fun withSelectedTotals(state: CartScreenState): CartScreenState {
  val selected = state.cartItems.filter { it.productChecked }
  // Nothing selected, or a selected item with an error, blocks the purchase.
  val purchaseBlocked = selected.isEmpty() || selected.any { it.error != null }
  return state.copy(
    purchaseButtonState =
      state.purchaseButtonState.copy(
        productCount = selected.sumOf { it.quantity },
        enabled = true,
        purchaseEnabled = !purchaseBlocked,
        totalPrice = CommonUtils.formatPlain(selected.sumOf { it.totalPrice }),
      ),
  )
}

internal fun withItemFlags(state: CartScreenState): CartScreenState {
  val displayCheckBoxes = state.cartItems.size > 1
  return state.copy(
    cartItems =
      ArrayList<CartItemStateModel>(state.cartItems.size).apply {
        state.cartItems.forEach { item ->
          add(
            item.copy(
              displayProductCheckBox = displayCheckBoxes,
              productQuantityEnabled = (!displayCheckBoxes && item.error == null) || item.productChecked,
            ),
          )
        }
      },
  )
}
