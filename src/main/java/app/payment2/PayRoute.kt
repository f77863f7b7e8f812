/*
 * Navigation action whose only route, `Pay`, carries an `isAddCard` flag.
 */
package app.payment2

import app.ui.action2.Action

sealed class PayRoute : Action("Pay") {

    data class Pay(val isAddCard: Boolean = false) : PayRoute()

}
