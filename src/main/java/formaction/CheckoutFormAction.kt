package formaction

import app.ui.action2.Action

/** The order form's actions on the bus: a message for the snack bar. */
sealed class CheckoutFormAction(actionId: String) : Action(actionId) {
    data class ShowSnackBar(val message: String) : CheckoutFormAction("CheckoutFormShowSnackBar")
}
