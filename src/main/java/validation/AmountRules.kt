package validation

/** What an amount field takes while it is typed. */
object AmountRules {
    /** Empty, or whole units with at most two decimals after a point: "", "12", "12.", "12.5", "12.50". */
    val amountRegex = Regex("^(\\d+(\\.\\d{0,2})?)?$")
}
