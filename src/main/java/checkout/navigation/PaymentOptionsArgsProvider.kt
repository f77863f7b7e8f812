/*
 * Reads payment picker args from the back-stack entry on each call. Both ids are URL-decoded and
 * default to an empty string when missing. Bundle.getBoolean already returns false for a missing
 * key, so the ?: false only applies when the entry has no arguments.
 */
package checkout.navigation

import app.navigation.decodeUrlArgument
import app.payment.PaymentOptionPickerArgs
import androidx.navigation.NavBackStackEntry

internal class PaymentOptionsArgsProvider(private val backStackEntry: NavBackStackEntry) : Function0<PaymentOptionPickerArgs>{
    override fun invoke(): PaymentOptionPickerArgs {
        return PaymentOptionPickerArgs(
            selectedPaymentOptionId = backStackEntry.arguments?.getString("selectedPaymentOptionId")?.let { it.decodeUrlArgument() } ?: "",
            selectedPaymentType = backStackEntry.arguments?.getString("selectedPaymentType")?.let { it.decodeUrlArgument() } ?: "",
            selectFavoriteByDefault = backStackEntry.arguments?.getBoolean("selectFavoriteByDefault") ?: false
        )
    }
}
