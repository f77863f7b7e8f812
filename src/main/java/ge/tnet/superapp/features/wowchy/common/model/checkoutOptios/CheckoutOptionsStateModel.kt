/*
 * Whole checkout-options state: the per-product option groups plus the step that follows.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

data class CheckoutOptionsStateModel(
    val items: List<CheckoutOptionItemStateModel>,
    val nextAction: CheckoutNextActionType
)
