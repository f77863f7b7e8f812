package checkout.navigation

import app.payment.PaymentOptionPickerArgs
import galviza.state.GalviZaPickerState

internal object PaymentOptionsArgsMapper : Function1<PaymentOptionPickerArgs, GalviZaPickerState> {
    override fun invoke(p1: PaymentOptionPickerArgs): GalviZaPickerState {
        // Only selectedPaymentOptionId reaches the state. The payment type and favorite flag are
        // not read here.
        return GalviZaPickerState(
            selectedPaymentOptionId = p1.selectedPaymentOptionId,
        )
    }
}
