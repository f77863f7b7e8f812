/*
 * Holds the six checkout options route values, with the card processing type kept as an object
 * rather than text.
 */
package app.checkout.options

import ge.tnet.superapp.core.data.model.CardProcessingType

data class CheckoutOptionsScreenArgs(
    val paymentId: String,
    val productId: String,
    val title: String,
    val productFilterCategory: String,
    val cardProcessingType: CardProcessingType,
    val analyticsScreenName: String,
)
