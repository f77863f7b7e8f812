/*
 * Lists the kinds of destination a payment info entry can point to; VEHICLE_TEMPLATE_FEES is the
 * only constant.
 */
package ge.tnet.superapp.features.payment.presentation.paymentStatus.models

enum class PaymentInfoDestinationType {
    VEHICLE_TEMPLATE_FEES
}
