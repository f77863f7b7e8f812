package petrol.navigation

import calculator.discount.model.DiscountInputArgs
import calculator.discount.route.DiscountArgs

internal object DiscountArgsMapper : (DiscountArgs) -> DiscountInputArgs {
    override fun invoke(args: DiscountArgs): DiscountInputArgs {
        return DiscountInputArgs(defaultDiscount = "")
    }
}
