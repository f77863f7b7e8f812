/*
 * Holds option groups together with the step that should follow them.
 */
package ge.tnet.superapp.features.payment.models.checkout.options

data class CheckoutOptionsItemsStateModel(
    val items: List<CheckoutOptionsModel>,
    val next_action: CheckoutNextActionTypes
)
