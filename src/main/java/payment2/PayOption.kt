/*
 * Defines a sealed "Pay" action whose one variant, AddCard, carries an add-card flag.
 */
package payment2

import app.ui.action2.Action

internal sealed class PayOption : Action("Pay") {
    data class AddCard(
        val isAddCard: Boolean = false,
    ) : PayOption() {
        override fun toString() =
            "Pay(isAddCard=$isAddCard)"
    }
}
