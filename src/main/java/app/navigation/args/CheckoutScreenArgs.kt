/*
 * Bundles the checkout screen's inputs, including payment and request ids, card processing type
 * and a timeout timestamp.
 */
package app.navigation.args

import ge.tnet.superapp.core.data.model.CardProcessingType

data class CheckoutScreenArgs(
    val title: String,
    val paymentId: String,
    val cardProcessingType: CardProcessingType,
    val isTemplatable: Boolean,
    val requestId: String,
    val timeoutTimestamp: Long,
    val analyticsScreenName: String,
)
