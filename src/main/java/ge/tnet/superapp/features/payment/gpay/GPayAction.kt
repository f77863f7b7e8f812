/*
 * Actions that start a Google Pay load or carry the resulting token on to checkout.
 */
package ge.tnet.superapp.features.payment.gpay

import app.ui.action2.Action

sealed class GPayAction(actionId: String?) : Action(actionId) {
    object LoadPayment : GPayAction("LoadPayment")
    data class CheckOut(val token: String) : GPayAction("CheckOut")
}
