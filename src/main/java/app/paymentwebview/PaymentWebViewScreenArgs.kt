/*
 * Immutable holder of three non-null strings with data-class equality.
 */
package app.paymentwebview

internal data class PaymentWebViewScreenArgs(
    val paymentId: String,
    val redirectUrl: String,
    val previousRoute: String,
)
