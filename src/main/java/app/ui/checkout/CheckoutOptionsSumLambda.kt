/*
 * Wraps a PaymentButton call as a two-argument function. On invoke it passes the stored model,
 * enabled flag and flags, along with changed, its lowest bit set, run through b_2.r; the Int
 * argument is ignored.
 */
package app.ui.checkout

import app.storage.b_2
import ge.tnet.superapp.features.payment.presentation.checkoutOptions.model.CheckoutOptionsSumModel
import v0.j_2

internal class CheckoutOptionsSumLambda(
    val model: CheckoutOptionsSumModel,
    val isEnabled: Boolean,
    val changed: Int,
    val flags: Int,
) : Function2<j_2?, Int, Unit> {
    override fun invoke(
        composer: j_2?,
        ignored: Int
    ) {
        PaymentButton(
            model,
            isEnabled,
            composer,
            b_2.r(changed or 1),
            flags,
        )
    }
}
