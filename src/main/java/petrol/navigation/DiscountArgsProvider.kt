/*
 * Reads defaultDiscount from the entry's bundle at each call and URL-decodes it. A null bundle or
 * an absent key gives an empty string instead.
 */
package petrol.navigation

import androidx.navigation.NavBackStackEntry
import calculator.discount.route.DiscountArgs
import app.navigation.decodeUrlArgument as decodeUrl

internal class DiscountArgsProvider(private val backStackEntry: NavBackStackEntry) : () -> DiscountArgs {
    override fun invoke(): DiscountArgs {
        val bundle = backStackEntry.arguments
        val defaultDiscount = bundle?.getString("defaultDiscount")?.decodeUrl() ?: ""

        return DiscountArgs(defaultDiscount)
    }
}
