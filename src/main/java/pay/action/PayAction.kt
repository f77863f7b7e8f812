/*
 * Action hierarchy named Pay, whose one case carries isAddCard, false by default.
 */
package pay.action

import app.ui.action2.Action

sealed class PayAction : Action(
    "Pay",
) {
    data class Pay(
        val isAddCard: Boolean = false,
    ) : PayAction()
}
