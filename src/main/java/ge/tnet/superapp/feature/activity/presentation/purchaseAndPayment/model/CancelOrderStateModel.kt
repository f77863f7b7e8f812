/*
 * Holds whether an order cancellation succeeded, as a single boolean result.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model

data class CancelOrderStateModel(val result: Boolean)
