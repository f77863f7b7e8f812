/*
 * Wraps the single order id the order details screen needs.
 */
package app.navigation.args

data class OrderDetailsScreenArgs(val orderId: String)
