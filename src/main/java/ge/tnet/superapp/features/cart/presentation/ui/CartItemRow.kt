package ge.tnet.superapp.features.cart.presentation.ui

import androidx.compose.runtime.Composable
import app.ui.action2.ActionDispatcher
import cart.item.ui.CartItem
import cart.model.CartItemStateModel

/** One cart line: its delete, quantity and checkbox clicks go to the cart as events. */
@Composable
internal fun CartItemRow(item: CartItemStateModel, actionHandler: ActionDispatcher) {
    CartItem(
        configurationState = item,
        onCartDeleteClicked = SendCartItemAction(actionHandler, item),
        onProductQuantityClicked = SendCartItemSelected(actionHandler, item),
        checkBoxClicked = SendCartRefresh(actionHandler, item),
    )
}
