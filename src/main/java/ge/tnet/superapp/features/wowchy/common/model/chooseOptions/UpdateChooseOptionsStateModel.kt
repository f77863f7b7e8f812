/*
 * Holds a paymentId together with the CheckoutNextActionType paired with it.
 */
package ge.tnet.superapp.features.wowchy.common.model.chooseOptions

import ge.tnet.superapp.features.wowchy.common.model.checkoutOptios.CheckoutNextActionType

data class UpdateChooseOptionsStateModel(
    val paymentId: String,
    val nextAction : CheckoutNextActionType
)
