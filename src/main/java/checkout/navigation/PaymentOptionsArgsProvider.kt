package checkout.navigation

import app.payment.PaymentOptionPickerArgs
import h7.h_2

internal class PaymentOptionsArgsProvider(private val backStackEntry: h_2) : Function0<PaymentOptionPickerArgs>{
    override fun invoke(): PaymentOptionPickerArgs {
        // No field here throws. Missing strings become empty, and a null from a() makes
        // selectFavoriteByDefault false.
        return PaymentOptionPickerArgs(
            selectedPaymentOptionId = backStackEntry.a()?.getString("selectedPaymentOptionId")?.let { androidx.appcompat.widget.p_2.w(it) } ?: "",
            selectedPaymentType = backStackEntry.a()?.getString("selectedPaymentType")?.let { androidx.appcompat.widget.p_2.w(it) } ?: "",
            selectFavoriteByDefault = backStackEntry.a()?.getBoolean("selectFavoriteByDefault") ?: false
        )
    }
}
