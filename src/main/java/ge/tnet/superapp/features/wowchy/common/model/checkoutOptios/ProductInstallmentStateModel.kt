/*
 * Installment amount and period, both held as strings, not numbers.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

data class ProductInstallmentStateModel(val amount: String, val period: String)
