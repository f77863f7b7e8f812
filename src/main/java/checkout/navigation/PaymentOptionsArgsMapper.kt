/*
 * Maps payment picker args to GalviZaPickerState by keeping selectedPaymentOptionId only;
 * selectedPaymentType and selectFavoriteByDefault are dropped here.
 */
package checkout.navigation

import app.payment.PaymentOptionPickerArgs
import app.state.saver.GalviZaPickerState

internal object PaymentOptionsArgsMapper : Function1<PaymentOptionPickerArgs, GalviZaPickerState> {
    override fun invoke(p1: PaymentOptionPickerArgs): GalviZaPickerState {
        return GalviZaPickerState(
            selectedId = p1.selectedPaymentOptionId,
        )
    }
}
