package calculator.discount.route

/** The discount sheet's route argument: the discount it opens with, as the route carries it. */
data class DiscountArgs(val defaultDiscount: String)
