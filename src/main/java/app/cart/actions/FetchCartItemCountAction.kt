/*
 * Declares one default action object for fetching the cart item count.
 */
package app.cart.actions

import app.ui.action2.Action

sealed class FetchCartItemCountAction : Action("FetchCartItemCount") {
    object FetchCartItemCountDefault : FetchCartItemCountAction()
}
