/*
 * No-argument callback that dispatches CheckVinCodeAction through the presenter each time it is
 * called.
 */
package vin.summary

import app.ui.action2.ActionDispatcher
import purchase.PurchaseAction

class VinResetHandler(
    private val presenter: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        presenter.dispatch(PurchaseAction.CheckVinCodeAction)
    }
}
