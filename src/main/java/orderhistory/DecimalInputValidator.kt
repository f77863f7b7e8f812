package orderhistory

/**
 * This condition checks if the input is a float or an integer. Input has to start with a digit and
 * the whole input should be no longer than 6 digits if it's an integer, and no longer than 2 digits
 * after the dot (.) sign if it is a float.
 */
internal object DecimalInputValidator : (String) -> Boolean {
    override fun invoke(value: String): Boolean = when {
        // Empty input passes. Examples: "123456" passes, "1234567" fails, "12." passes, "12.345"
        // fails.
        value.isEmpty() -> true
        !value.first().isDigit() -> false
        value.filter { it == '.' }.length >= 2 -> false
        !value.contains('.') && value.length > 6 -> false
        // Once a dot is present, only the part after it is length-limited.
        value.contains('.') && value.split('.')[1].length > 2 -> false
        else -> true
    }
}
