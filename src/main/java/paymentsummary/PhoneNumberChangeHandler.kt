package paymentsummary

import app.ui.action2.ActionDispatcher
import checkout.actions.CheckoutAction
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel

/**
 * Sends each change of a phone number field as a UserInfoInputChanged action for its detail.
 */
internal class PhoneNumberChangeHandler(
    private val eventSink: ActionDispatcher,
    private val detailState: DetailStateModel
) : (String) -> Unit {
    override fun invoke(input: String) {
        eventSink.dispatch(CheckoutAction.UserInfoInputChanged(input, detailState))
    }
}
