/*
 * Routes under the "Pay" action; the single case shows the banking card picker, optionally in
 * add-card mode.
 */
package pay

import app.ui.action2.Action

sealed class PayRoute : Action("Pay") {
    data class ShowBankingCardPicker(val isAddCard: Boolean = false,) : PayRoute()
}
