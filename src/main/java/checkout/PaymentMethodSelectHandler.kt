/*
 * A function object that turns a tapped input type into an InputErrorClicked event with the
 * converted checkout input type, dispatched only when the state it was built with is UiState.OK.
 */
package checkout

import app.checkout.CheckoutScreenState
import app.ui.action2.ActionDispatcher
import bx.toCheckoutInputType
import checkout.event.CheckoutInputEvent
import checkout.screen.CheckoutScreenInputType
import ge.tnet.superapp.core.ui.models.UiState

class PaymentMethodSelectHandler(
    private val state: CheckoutScreenState,
    private val eventHandler: ActionDispatcher,
) : (CheckoutScreenInputType) -> Unit {
    override fun invoke(type: CheckoutScreenInputType) {
        // This reads the state captured at construction, so the handler sees a new state only when
        // it is rebuilt with it.
        if (state.uiState == UiState.OK) {
            eventHandler.dispatch(CheckoutInputEvent.InputErrorClicked(type.toCheckoutInputType()))
        }
    }
}
