/*
 * String callback that wraps each value it receives in a VinCodeInput action and dispatches that
 * action.
 */
package vin.summary

import app.ui.action2.ActionDispatcher
import purchase.PurchaseAction

class VinInputHandler(
    private val presenter: ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(value: String) {
        presenter.dispatch(PurchaseAction.VinCodeInput(value))
    }
}
