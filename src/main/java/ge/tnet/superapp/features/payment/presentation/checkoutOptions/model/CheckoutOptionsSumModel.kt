/*
 * Checkout total with an optional warning; the defaults give a zero sum and block proceeding.
 */
package ge.tnet.superapp.features.payment.presentation.checkoutOptions.model

import java.math.BigDecimal

data class CheckoutOptionsSumModel(
    val warning: String? = null,
    val sum: BigDecimal = BigDecimal.ZERO,
    val canProceed: Boolean = false
)
