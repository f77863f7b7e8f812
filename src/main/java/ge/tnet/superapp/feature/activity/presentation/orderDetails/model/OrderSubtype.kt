/*
 * Lists the subtypes an order item row may carry.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.model

enum class OrderSubtype {
    GLOBAL,
    PUBLIC_SERVICE_ORDER,
    CONTEST,
    PRODUCT,
    VOUCHER,
    RAILWAY,
    CINEMA
}
