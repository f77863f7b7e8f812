/*
 * Helpers that rebuild cart screen state by building new lists of copied items and copied
 * CartScreenState values, leaving the given lists untouched. A check-mark change goes through
 * withSelectedItem, and the resulting list feeds a state that withSelectionState,
 * withSelectedTotals and withItemFlags read through productChecked. Those three only reflect the
 * check marks already present in the state they receive, so they must run after the item list is
 * updated.
 */
package cart.selection

import cart.model.CartItemStateModel
import cart2.CartScreenState
import app.files.formatPlain
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

/**
 * Only items whose cartItemId matches get the new productChecked value. Duplicate ids all change,
 * and an unknown id returns an equal copy of the list.
 */
internal fun withSelectedItem(
  cartItemId: String,
  selected: Boolean,
  items: List<CartItemStateModel>,
): ArrayList<CartItemStateModel> =
  ArrayList<CartItemStateModel>(items.size).apply {
    items.forEach { item ->
      add(item.copy(productChecked = if (item.cartItemId == cartItemId) selected else item.productChecked))
    }
  }

/**
 * The state parameter defaults to the receiver. One flag turns interactions on or off for every
 * item, the purchase button and the screen together.
 */
internal fun CartScreenState.withItemsFlag(
  selected: Boolean,
  state: CartScreenState = this,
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
    // The matching item is copied with its quantity marked as loading, and every other item is
    // added as the same instance.
    items.forEach { item ->
      if (cartItemId == item.cartItemId) {
        add(item.copy(productQuantityIsLoading = true))
      } else {
        add(item)
      }
    }
  }

/**
 * With no items checked the result is UNCHECKED, and that branch wins even for an empty cart,
 * where size 0 also matches the second branch. With all items checked it is CHECKED, and any other
 * count gives NEUTRAL. Example: 3 items with 2 checked gives NEUTRAL and shows delete-all, because
 * 2 > 1.
 */
internal fun CartScreenState.withSelectionState(state: CartScreenState = this): CartScreenState {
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

/**
 * Only checked items count. Example: checked quantities 2 and 1 give a productCount of 3. The
 * button is always enabled, while purchasing depends on the check below.
 */
internal fun CartScreenState.withSelectedTotals(state: CartScreenState = this): CartScreenState {
  val selected = state.cartItems.filter { it.productChecked }
  // Nothing selected, or a selected item with an error, blocks the purchase.
  val purchaseBlocked = selected.isEmpty() || selected.any { it.error != null }
  return state.copy(
    purchaseButtonState =
      state.purchaseButtonState.copy(
        productCount = selected.sumOf { it.productQuantity },
        enabled = true,
        purchaseEnabled = !purchaseBlocked,
        totalPrice = selected.sumOf { it.totalPrice }.formatPlain(),
      ),
  )
}

internal fun withItemFlags(state: CartScreenState): CartScreenState {
  // Checkboxes appear only when the cart holds more than one item. A lone item allows quantity
  // edits unless it has an error, and a checked item always allows them.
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
