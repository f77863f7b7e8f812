package discountstate

/** The discount sheet: what the field holds, as typed (the view model parses it on confirm). */
data class DiscountInputState(
    val input: String = "",
)
