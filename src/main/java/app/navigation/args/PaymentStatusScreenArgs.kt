/*
 * Bundles a payment status screen's inputs: payment and request ids, card processing type,
 * secondary-button flag and analytics name.
 */
package app.navigation.args

import ge.tnet.superapp.core.data.model.CardProcessingType

internal data class PaymentStatusScreenArgs(
    val paymentId: String,
    val cardProcessingType: CardProcessingType,
    val requestId: String,
    val noSecondaryButton: Boolean,
    val analyticsScreenName: String
)
