/*
 * Names the step after checkout options: voucher form builder or checkout details.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

enum class CheckoutNextActionType {
    VOUCHER_FORM_BUILDER,
    CHECKOUT_DETAILS
}
