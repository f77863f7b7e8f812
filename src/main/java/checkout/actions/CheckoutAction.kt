/*
 * Defines checkout actions as Action subclasses that each pass a fixed id string to the base class
 * alongside their payload.
 */
package checkout.actions

import app.ui.action2.Action
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsDeliveryOptionsStateModel

/**
 * A null actionId becomes an empty string before reaching Action.
 */
sealed class CheckoutAction(actionId: String?) : Action(actionId.orEmpty()) {
    object PayAction : Action("Pay")
    data class UserInfoInputChanged(
        val text: String,
        val detail: DetailStateModel
    ) : CheckoutAction("UserInfoInputChanged")

    /**
     * The delivery option may be null.
     */
    data class SelectDeliveryOption(
        val deliveryOption: DetailsDeliveryOptionsStateModel?,
    ) : CheckoutAction("SelectDeliveryOption")

}
