/*
 * Maps discount route arguments to the sheet's initial state, whose input always starts empty
 * whatever defaultDiscount holds.
 */
package petrol.navigation

import discountstate.DiscountInputState as DiscountInputArgs
import calculator.discount.route.DiscountArgs

internal object DiscountArgsMapper : (DiscountArgs) -> DiscountInputArgs {
    override fun invoke(args: DiscountArgs): DiscountInputArgs {
        return DiscountInputArgs(input = "")
    }
}
