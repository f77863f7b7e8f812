/*
 * Turns each text edit of a detail field into a UserInfoInputChanged action that carries the new
 * input and its detail, sent through the dispatcher.
 */
package paymentsummary

import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import checkout.actions.CheckoutAction
import app.ui.action2.ActionDispatcher

internal class DetailTextChangeHandler(
    private val eventSink: ActionDispatcher,
    private val detailState: DetailStateModel
) : (String) -> Unit {
    override fun invoke(input: String) {
        eventSink.dispatch(
            CheckoutAction.UserInfoInputChanged(input, detailState)
        )
    }
}
