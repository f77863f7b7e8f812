/*
 * Gives the container PaymentOptionPickerViewModel.state, widened to Any?, for the payment sheet.
 */
package checkout.navigation

import app.telterex.PaymentOptionPickerViewModel

internal object PaymentStateSelector : Function1<PaymentOptionPickerViewModel, Any?> {
    override fun invoke(p1: PaymentOptionPickerViewModel): Any? {
        return p1.state
    }
}
