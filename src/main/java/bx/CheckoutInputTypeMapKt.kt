/*
 * Maps each checkout screen input type to the matching picker type in the checkout API models. The
 * when has no else branch, so a new screen type breaks compilation until it is mapped.
 */
package bx

import checkout.screen.CheckoutScreenInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType

internal fun CheckoutScreenInputType.toCheckoutInputType(): CheckoutInputType {
    return when (this) {
        CheckoutScreenInputType.SHIPPING_METHOD -> CheckoutInputType.SHIPPING_DATE_PICKER
        CheckoutScreenInputType.SHIPPING_ADDRESS -> CheckoutInputType.SHIPPING_ADDRESS_PICKER
        CheckoutScreenInputType.RECEIVER_INFO -> CheckoutInputType.RECEIVER_INFO_PICKER
        CheckoutScreenInputType.CARD_PICKER -> CheckoutInputType.CARD_PICKER
    }
}
